/*
 * Stand-in for the native game (libhellolua, libWydPlAdapter, liblisteners): each native method
 * that the Java side calls into the game prints its name and arguments through System.out, so a
 * run shows what the game received.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void print(JNIEnv *env, const char *name, jobject a, jobject b, const char *number)
{
	jclass string = (*env)->FindClass(env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
	jstring sa = (jstring)(*env)->CallStaticObjectMethod(env, string, valueOf, a);
	jstring sb = (jstring)(*env)->CallStaticObjectMethod(env, string, valueOf, b);
	const char *ca = (*env)->GetStringUTFChars(env, sa, NULL);
	const char *cb = (*env)->GetStringUTFChars(env, sb, NULL);
	char line[4096];
	snprintf(line, sizeof line, "native game: %s(%s, %s, %s)", name, ca, cb, number);
	(*env)->ReleaseStringUTFChars(env, sa, ca);
	(*env)->ReleaseStringUTFChars(env, sb, cb);

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_wyd_jsct_egame_PayResultListener_paySuccess(JNIEnv *env, jobject self, jobject params)
{
	print(env, "paySuccess", params, NULL, "");
}

JNIEXPORT void JNICALL Java_wyd_jsct_egame_PayResultListener_payFailed(JNIEnv *env, jobject self, jobject params, jint code)
{
	char number[16];
	snprintf(number, sizeof number, "%d", (int)code);
	print(env, "payFailed", params, NULL, number);
}

JNIEXPORT void JNICALL Java_wyd_jsct_egame_PayResultListener_payCancel(JNIEnv *env, jobject self, jobject params)
{
	print(env, "payCancel", params, NULL, "");
}

JNIEXPORT void JNICALL Java_wyd_adapter_WydExtenderBase_callbackByMethodName(JNIEnv *env, jobject self, jlong addr,
		jstring method, jstring arg)
{
	char number[32];
	snprintf(number, sizeof number, "%lld", (long long)addr);
	print(env, "callbackByMethodName", method, arg, number);
}

#define PASSPORT(name) \
	JNIEXPORT void JNICALL Java_com_privelix_delegate_PassportDelegate_##name(JNIEnv *env, jclass cls, jstring result, jlong handle) \
	{ \
		char number[32]; \
		snprintf(number, sizeof number, "%lld", (long long)handle); \
		print(env, #name, result, NULL, number); \
	}

PASSPORT(nativeOnBindEMailFail)
PASSPORT(nativeOnBindEMailSuccess)
PASSPORT(nativeOnChangePasswordFail)
PASSPORT(nativeOnChangePasswordSuccess)
PASSPORT(nativeOnCheck)
PASSPORT(nativeOnCheckResponeFail)
PASSPORT(nativeOnCheckResponeSuccess)
PASSPORT(nativeOnCompleteTransaction)
PASSPORT(nativeOnLogonFail)
PASSPORT(nativeOnLogonSuccess)
PASSPORT(nativeOnLogoutFail)
PASSPORT(nativeOnLogoutSuccess)
PASSPORT(nativeOnProductPurchaseCancel)
PASSPORT(nativeOnProductPurchaseFailed)
PASSPORT(nativeOnRegisterFail)
PASSPORT(nativeOnRegisterSuccess)
PASSPORT(nativeOnReloginFail)
PASSPORT(nativeOnReloginSuccess)
PASSPORT(nativeOnRetrievePasswordFail)
PASSPORT(nativeOnRetrievePasswordSuccess)
