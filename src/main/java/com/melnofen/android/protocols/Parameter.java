package com.melnofen.android.protocols;

/**
 * Interface for protocol parameters
 * {@link ParameterBound}
 */
public interface Parameter {


}
