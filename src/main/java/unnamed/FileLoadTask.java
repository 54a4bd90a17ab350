/*
 * Abstract AsyncTask that takes Contexts and yields a File. Its only own code is a logger named
 * after the class's simple name and a lazily created shared FileLoader.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Instrumented
public abstract class FileLoadTask extends AsyncTask<Context, Void, File> implements TraceFieldInterface{
    public static FileLoader instance = null;

    public static final Logger LOG = LoggerFactory.getLogger(FileLoadTask.class.getSimpleName());


    /**
     * The lock makes concurrent first calls create just one FileLoader, and every later call
     * returns that same instance.
     */
    public static synchronized FileLoader getInstance() {
        if(instance == null) {
            instance = new FileLoader();
        }
        return instance;
    }
}
