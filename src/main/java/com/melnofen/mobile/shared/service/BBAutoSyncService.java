/*
 * Exposes the native AutoSyncService's static Cancel call; because it is static, no instance or
 * native allocation is needed to call it.
 */
package com.melnofen.mobile.shared.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {"shared/service/AutoSyncService.h"}, link = "BlackboardMobile")
@Name("AutoSyncService")
@Namespace("BBMobileSDK")
public class BBAutoSyncService extends Pointer {
	public static native void Cancel();
}
