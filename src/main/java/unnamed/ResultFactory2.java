/*
 * Contract for creating a Result2 from three ints and an object, and for registering one.
 */
package unnamed;

public interface ResultFactory2 {
    Result2 create(int i, int i2, int i3, Object obj);

    void register(Result2 result2);
}
