/*
 * Captures a list, so that f passes it together with the incoming argument to Option.l and returns
 * whatever that produces; create only wraps the constructor.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.Option;

public final class OptionLookupFunction implements F
{
    public final List list;
    
    public OptionLookupFunction(final List list) {
        super();
        this.list = list;
    }
    
    public static F create(final List list) {
        return new OptionLookupFunction(list);
    }
    
    @Override
    public Object f(final Object a) {
        return Option.l(this.list, a);
    }
}
