package com.melnofen.android.bbinstructor.touchid;

import com.melnofen.android.bbtouchid.TouchIDDataProvider;

/**
 * Defines functionalities which are dependent on Application
 */
public class TouchIDDataProviderImpl extends TouchIDDataProvider {
}
