/*
 * Three ResponseCode constants get case numbers 1 to 3 by ordinal; every other code keeps 0.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

// Maps response codes to the case indices of a switch statement.
public abstract class ResponseCodeSwitchMap {

	/**
	 * Sized from values(), so every constant's ordinal is a valid index.
	 */
	public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode = new int[SharedConst.ResponseCode.values().length];

	static {
		// A constant missing at run time leaves only its own entry at 0.
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeB2NotSupportBbInstructor.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeUserNamePasswordError.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeInvalidLicense.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
