/*
 * Log pattern supplier that ignores the record and appends the fixed string given at construction
 * every time it is asked.
 */
package unnamed;

import pl.brightinventions.slf4android.LogRecord;
import pl.brightinventions.slf4android.LoggerPatternValueSupplier;

public class ConstantLogValueSupplier implements LoggerPatternValueSupplier {
    public final String value;

    public ConstantLogValueSupplier(String value) {
        this.value = value;
    }

    @Override
    public void append(LogRecord record, StringBuilder stringBuilder) {
        stringBuilder.append(value);
    }
}
