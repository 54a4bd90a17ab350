/*
 * Property for a Float value on a View, whose get and set hand the view, and the value when
 * setting, to ViewFloatAccessor.read and ViewFloatAccessor.write.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class ViewFloatProperty extends Property<View, Float>{
    public ViewFloatProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View object) {
        return ViewFloatAccessor.read(object);
    }

    @Override
    public void set(View object, Float value) {
        ViewFloatAccessor.write(object, value);
    }
}
