package unnamed;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds dex elements through a reflected constructor taking (File, File, DexFile).
 */
public class DexLoaderConstructor implements DexFileFactory {

	public final Constructor<?> constructor;

	/**
	 * Constructs a new object that forwards calls to a dex element constructor.
	 *
	 * @param c the class whose constructor is used.
	 * @throws SecurityException if access to the constructor is prohibited.
	 * @throws NoSuchMethodException if the needed constructor is missing.
	 */
	public DexLoaderConstructor(Class<?> c) throws SecurityException, NoSuchMethodException {
		Constructor<?> constructor = c.getConstructor(File.class, File.class, DexFile.class);
		this.constructor = constructor;
		// Lets newInstance reach the constructor without access checks on each call.
		constructor.setAccessible(true);
	}

	@Override
	public Object create(File f, DexFile d) throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// The same file is passed for both File parameters; failures inside the constructor arrive
		// wrapped in InvocationTargetException.
		return constructor.newInstance(f, f, d);
	}
}
