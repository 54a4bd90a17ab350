/*
 * Runnable that, each time it runs, passes its stored list with the constant 4 to
 * ListDispatcher.dispatch.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListTask implements Runnable {
    public final ArrayList list;

    public ArrayListTask(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public void run() {
        ListDispatcher.dispatch(this.list, 4);
    }
}
