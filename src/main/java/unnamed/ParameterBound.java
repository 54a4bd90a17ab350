package unnamed;

import com.melnofen.android.protocols.Parameter;

/**
 * A component's protocol: its registered name and the keys of its parameters, bound to T.
 */
public interface ParameterBound<T extends Parameter> {

    Parameter parameter();

    String name();
}
