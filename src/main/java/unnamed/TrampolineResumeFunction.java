/*
 * Singleton function that casts its argument to Trampoline and returns the result of its resume
 * method.
 */
package unnamed;

import fj.F;
import fj.control.Trampoline;

public final class TrampolineResumeFunction implements F {

    public static final TrampolineResumeFunction INSTANCE = new TrampolineResumeFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return ((Trampoline) x0).resume();
    }
}
