/*
 * Creates instances of a given class through its public (File, boolean, File, DexFile)
 * constructor. That constructor is looked up once by reflection and reused by each create call.
 */
package unnamed;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveDexFileFactory implements DexFileFactory {
	public final Constructor<?> constructor;

	public ReflectiveDexFileFactory(Class<?> dexFileClass) throws SecurityException, NoSuchMethodException {
		// getConstructor finds only public constructors and throws NoSuchMethodException when this
		// exact signature is absent.
		constructor = dexFileClass.getConstructor(File.class, boolean.class, File.class, DexFile.class);
		constructor.setAccessible(true);
	}

	@Override
	public Object create(File tempFile, DexFile dexFile)
		throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// tempFile fills both File parameters and false fills the boolean; an exception inside the
		// constructor surfaces as InvocationTargetException.
		return constructor.newInstance(tempFile, Boolean.FALSE, tempFile, dexFile);
	}
}
