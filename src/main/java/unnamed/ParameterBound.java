package unnamed;

import com.melnofen.android.protocols.Parameter;

/**
 * Marker interface that declares no methods; it only binds T to Parameter.
 */
public interface ParameterBound<T extends Parameter> {
}
