/*
 * Abstract serializable SLF4J logger keyed by name; after deserialization readResolve swaps the
 * object for the logger LoggerFactory returns for that name.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SerializableLogger implements Logger, Serializable {
    public String name;

    @Override // org.slf4j.Logger
    public String getName() {
        return name;
    }

    public Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }
}
