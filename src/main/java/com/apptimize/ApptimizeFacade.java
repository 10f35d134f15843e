/*
 * Bundles a test engine, a data store, a session manager and two component holders behind one
 * object, and forwards event, value, attribute and history calls straight to the engine. A test
 * runs when a method name is taken from the engine's algorithm for a test key and that public
 * no-argument method is invoked on the test object by reflection; when no usable method exists,
 * the test's baseline runs instead. A variable read checks the engine's algorithm against the
 * variable's type and expected string before returning a value. Static helpers check and read a
 * Properties object against keys and lookup maps that class loading builds, along with every
 * message fragment, through prepare and then decode.
 */
package com.apptimize;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ApptimizeFacade {
	/**
	 * Tag passed to every SdkLog call in this class.
	 */
	private static final String logTag = ApptimizeFacade.class.getSimpleName();
	public static String sdkName;
	/**
	 * Property names that validateProperties accepts; the static block wraps it unmodifiable, so
	 * any later add throws UnsupportedOperationException.
	 */
	static final Set<String> allowedKeys;
	/**
	 * Maps a raw property value to what getEnvironment returns; a value with no entry here makes
	 * lookupProperty throw.
	 */
	static final Map<String, String> environmentMap;
	/**
	 * Plays the same role as environmentMap, for getPlatform.
	 */
	static final Map<String, String> platformMap;
	/**
	 * Message fragments and property keys, read only by position; each entry goes through prepare
	 * and then decode once, at class load.
	 */
	private static final String[] strings = {
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
	};

	static {
		sdkName = decode(prepare(""));
		Set<String> allowedKeysSet = new HashSet<String>();
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeysSet.add(decode(prepare("")));
		allowedKeys = Collections.unmodifiableSet(allowedKeysSet);
		Map<String, String> environments = new HashMap<String, String>();
		environments.put(decode(prepare("")), decode(prepare("")));
		environments.put(decode(prepare("")), decode(prepare("")));
		environments.put(decode(prepare("")), decode(prepare("")));
		environments.put(decode(prepare("")), decode(prepare("")));
		environmentMap = Collections.unmodifiableMap(environments);
		Map<String, String> platforms = new HashMap<String, String>();
		platforms.put(decode(prepare("")), decode(prepare("")));
		platforms.put(decode(prepare("")), decode(prepare("")));
		platforms.put(decode(prepare("")), decode(prepare("")));
		platforms.put(decode(prepare("")), decode(prepare("")));
		platformMap = Collections.unmodifiableMap(platforms);
	}

	private final TestEngine engine;
	private final DataStore storage;
	private final SessionManager session;
	private final Context context;
	private final String appKey;
	/**
	 * The two holders are used only by shutdown.
	 */
	private final ComponentHolder primaryManager;
	private final ComponentHolder secondaryManager;
	private final ApptimizeOptions options;

	public ApptimizeFacade(TestEngine engine, DataStore storage, SessionManager session, Context context, String appKey, ComponentHolder primaryManager, ComponentHolder secondaryManager, ApptimizeOptions options) {
		int counter = SessionManager.checkCounter;
		this.engine = engine;
		this.storage = storage;
		this.session = session;
		this.context = context;
		this.appKey = appKey;
		this.primaryManager = primaryManager;
		this.secondaryManager = secondaryManager;
		this.options = options;
		if (counter != 0) {
			SdkLog.toggleFlag = !SdkLog.toggleFlag;
		}
	}

	/**
	 * Returns a RuntimeException raised by the chosen method or during lookup rather than throwing
	 * it; null means the method or the baseline finished, or a non-runtime failure was logged.
	 * With a null runVariant the default name at strings[25] is used and no participation is
	 * recorded.
	 */
	public static RuntimeException runTest(ApptimizeTest test, VariantAlgorithm runVariant, String runTestName, TestEngine engine) {
		int counter = SessionManager.checkCounter;

		// This is also the name the outer catch logs if the variant throws while supplying its
		// name.
		String methodName = strings[25];

		try {
			if (runVariant != null) {
				methodName = runVariant.getMethodName();
			}

			// Look up the test's method by name, retrying with an adjusted name
			// when the first lookup fails.
			Method method;
			try {
				// getMethod with no parameter types finds only a public no-argument method,
				// inherited ones included.
				method = test.getClass().getMethod(methodName);
			} catch (NoSuchMethodException e) {
				method = null;
				String newMethodName = null;
				String reportedName = methodName;
				// The two rewrite rules are tried in order; only the second changes the name shown
				// in the warning, so a failed first rewrite is reported under the original name.
				if (methodName.contains(strings[15])) {
					newMethodName = methodName.replace(strings[24], strings[14]);
				} else if (methodName.contains(strings[1])) {
					newMethodName = methodName.replace(strings[27], strings[5]);
					reportedName = newMethodName;
				}

				if (newMethodName != null) {
					try {
						method = test.getClass().getMethod(newMethodName);
						methodName = newMethodName;
					} catch (NoSuchMethodException eNew) {
						method = null;
					}
				}

				// Setting methodName here affects only the outer catch's log, which runs if
				// baseline() throws; that exception is then returned, not propagated.
				if (method == null) {
					SdkLog.warn(logTag, strings[4] + reportedName + strings[17] + runTestName + strings[30]);
					methodName = strings[11];
					test.baseline();
					return null;
				}
			}

			if (runVariant != null) {
				SdkLog.debug(logTag, strings[12] + runTestName + strings[20] + methodName + strings[2]);
			}

			// Now that we have the method, ensure it has no non-runtimeexception
			// throws declarations
			for (Class<?> exceptionType : method.getExceptionTypes()) {
				// A method that can throw a checked exception falls back to baseline
				if (!RuntimeException.class.isAssignableFrom(exceptionType)) {
					// A declared Error also lands here, because Error is not a RuntimeException
					// subclass.
					SdkLog.warn(logTag, strings[32] + methodName + strings[21] + runTestName + strings[18]);
					methodName = strings[13];
					test.baseline();
					return null;
				}
				if (counter != 0) {
					break;
				}
			}

			// The key is built from strings[16] and the test name; a null engine skips recording
			// but still runs the method.
			if (runVariant != null && engine != null) {
				// Only recorded for a non-default variant
				engine.markParticipation(KeyUtil.buildKey(strings[16], null, runTestName));
			}

			// Actually run the test method
			try {
				// invoke wraps anything the method throws in InvocationTargetException, which
				// keeps the method's own failures apart from access failures.
				method.invoke(test);
				return null;
			} catch (IllegalAccessException e) {
				SdkLog.error(logTag, strings[10] + methodName + strings[8] + runTestName + strings[22], e);
				methodName = strings[29];
				test.baseline();
				return null;
			} catch (InvocationTargetException e) {
				// A runtime cause is handed back to the caller; any other cause, such as an Error,
				// is only logged, and here, unlike the other failure paths, no baseline runs.
				if (e.getCause() instanceof RuntimeException) {
					SdkLog.error(logTag, strings[26] + methodName + strings[31] + runTestName + strings[28], e);
					return (RuntimeException) e.getCause();
				}
				SdkLog.error(logTag, strings[23] + methodName + strings[6] + runTestName + strings[3], e);
				return null;
			}
		} catch (RuntimeException ex) {
			// Catches runtime failures from anywhere above, including a baseline() that throws,
			// and returns them.
			SdkLog.error(logTag, strings[7] + methodName + strings[9] + runTestName + strings[19], ex);
			return ex;
		}
	}

	/**
	 * Only a VariantAlgorithm found under the key built from strings[36] and the test name selects
	 * the method; a missing or differently typed algorithm runs the default name without recording
	 * participation.
	 */
	public RuntimeException runTestByName(String testName, ApptimizeTest test) {
		VariantAlgorithm runVariant = null;
		try {
			String key = KeyUtil.buildKey(strings[36], null, testName);
			Algorithm algorithm = engine.getAlgorithm(key);
			if (algorithm == null) {
				SdkLog.info(logTag, strings[34] + testName + strings[37]);
			}
			if (algorithm instanceof VariantAlgorithm) {
				runVariant = (VariantAlgorithm) algorithm;
			} else if (algorithm != null || SessionManager.checkCounter != 0) {
				SdkLog.debug(logTag, strings[33] + testName + strings[35]);
			}
		} catch (Exception e) {
			// Any failure during the lookup, such as a null engine, skips runTest and goes
			// straight to the baseline; a runtime failure from the baseline is returned.
			SdkLog.exception(logTag, strings[38], e);
			try {
				test.baseline();
				return null;
			} catch (RuntimeException baselineException) {
				return baselineException;
			}
		}
		return runTest(test, runVariant, testName, engine);
	}

	public TestEngine getEngine() {
		return engine;
	}

	public DataStore getStorage() {
		return storage;
	}

	public SessionState getSession() {
		return session.getSession();
	}

	public void trackEvent(String event) {
		engine.trackEvent(event);
	}

	public void trackValue(String event, double value) {
		engine.trackValue(event, value);
	}

	public void setValue(String key, double value) {
		engine.setValue(key, value);
	}

	public void setVariant(String testName, VariantState state, Map<String, Object> attributes) {
		// The copy gives the engine its own HashMap to change without touching the caller's map; a
		// null attributes map throws NullPointerException here.
		Map<String, Object> mutatedAttributes = new HashMap<String, Object>(attributes);
		engine.setVariant(testName, state, mutatedAttributes);
	}

	/**
	 * Returns the variable's default unless the engine holds an algorithm under the variable's
	 * name whose type matches and, when the variable carries an expected string, whose string
	 * value equals it; each mismatch is also reported as VARIABLE_MISMATCH.
	 */
	public <T> T getVariableValue(ApptimizeVar<T> variable) {
		int counter = SessionManager.checkCounter;

		Object defaultValue = VariableUtil.getDefaultValue(variable);

		String variableName = VariableUtil.getName(variable);

		// The raw variable name is the key here, while runTestByName builds its key through
		// KeyUtil.
		Algorithm algorithm = engine.getAlgorithm(variableName);

		if (algorithm == null) {
			SdkLog.info(logTag, strings[57] + KeyUtil.formatName(variableName) + strings[55]);

			return (T) defaultValue;
		}

		String algorithmType = algorithm.getType();
		String variableType = VariableUtil.getType(variable);

		if (!algorithmType.equals(variableType)) {
			SdkLog.warn(logTag, strings[62] + KeyUtil.formatName(variableName) + strings[59] + algorithmType + strings[60]);

			session.getErrorReporter().report(ErrorType.VARIABLE_MISMATCH);

			return (T) defaultValue;
		}

		String expectedStringValue = VariableUtil.getExpectedString(variable);

		if (expectedStringValue != null) {
			if (algorithm instanceof StringAlgorithm) {
				String serverStringValue = ((StringAlgorithm) algorithm).getStringValue();
				if (!expectedStringValue.equals(serverStringValue)) {
					SdkLog.warn(logTag, strings[58] + KeyUtil.formatName(variableName) + strings[54] + serverStringValue + strings[52]);

					session.getErrorReporter().report(ErrorType.VARIABLE_MISMATCH);

					return (T) defaultValue;
				}
			} else {
				SdkLog.warn(logTag, strings[51] + KeyUtil.formatName(variableName) + strings[61]);

				session.getErrorReporter().report(ErrorType.VARIABLE_MISMATCH);

				return (T) defaultValue;
			}
		}

		// Participation is recorded only after every check passes, so a default returned for a
		// missing or mismatched algorithm is not counted.
		engine.markParticipation(variableName);

		Object attributeValue = algorithm.usesDefaultValue() && counter == 0 ? defaultValue : algorithm.getValue();

		SdkLog.debug(logTag, strings[56] + KeyUtil.formatName(variableName) + strings[53] + attributeValue);

		if (SdkLog.toggleFlag) {
			counter++;
			SessionManager.checkCounter = counter;
		}

		// The cast is unchecked, so a value whose class differs from T fails only where the caller
		// uses it.
		return (T) attributeValue;
	}

	public void setAttribute(String name, Object value) {
		engine.setAttribute(name, value);
	}

	public void setUserAttribute(AttributeAction action, String attribute, Object value) {
		engine.setUserAttribute(action, attribute, value);
	}

	public void setUserAttributes(AttributeAction action, Map<String, Object> attributes) {
		engine.setUserAttributes(action, attributes);
	}

	public void removeUserAttribute(AttributeAction action) {
		engine.removeUserAttribute(action);
	}

	public Map<String, Object> getUserAttributes(AttributeAction action) {
		return engine.getUserAttributes(action);
	}

	public Map<String, ApptimizeTestInfo> getTestInfos() {
		return engine.getTestInfos();
	}

	public Map<Long, Map<String, Object>> getHistory() {
		return engine.getHistory();
	}

	public String getUserId() {
		return engine.getUserId();
	}

	public void setExperimentRunListener(Apptimize.OnExperimentRunListener listener) {
		engine.setExperimentRunListener(listener);
	}

	/**
	 * Each name must be in allowedKeys and have a String value, and the first name that fails
	 * throws InvalidPropertyException naming it. Values that pass are trimmed in place, which
	 * changes the caller's Properties, so a later getLongProperty can parse " 42 ".
	 */
	public static void validateProperties(Properties customProperties) {
		try {
			int counter = SessionManager.checkCounter;
			Enumeration<?> propertyNames = customProperties.propertyNames();

			while (propertyNames.hasMoreElements()) {
				// propertyNames also yields names from the defaults; a non-String name fails this
				// cast, and the ClassCastException leaves through the catch below unchanged.
				String propertyName = (String) propertyNames.nextElement();
				// getProperty returns null for a non-String value, which is then rejected just
				// like an unknown name.
				String value = customProperties.getProperty(propertyName);
				if (value != null && allowedKeys.contains(propertyName)) {
					// All values must have whitespace trimmed
					customProperties.setProperty(propertyName, value.trim());
				} else {
					throw new InvalidPropertyException(strings[48] + propertyName);
				}
				if (counter != 0) {
					break;
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow itself throws, so this throw never runs; the original throwable leaves
			// unwrapped, even a checked one.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * When the key at strings[45] is present, the property under strings[46] is returned at once.
	 * Otherwise the value under strings[44] is translated through environmentMap, and the result
	 * is null when that key is absent.
	 */
	public static String getEnvironment(Properties customProperties) {
		if (customProperties.containsKey(strings[45])) {
			return customProperties.getProperty(strings[46]);
		}
		return lookupProperty(customProperties, strings[44], environmentMap);
	}

	/**
	 * Follows the same pattern as getEnvironment, using platformMap.
	 */
	public static String getPlatform(Properties customProperties) {
		if (customProperties.containsKey(strings[39])) {
			return customProperties.getProperty(strings[40]);
		}
		return lookupProperty(customProperties, strings[41], platformMap);
	}

	public static String getServerUrl(Properties customProperties) {
		if (customProperties.containsKey(strings[64])) {
			return customProperties.getProperty(strings[65]);
		} else {
			return null;
		}
	}

	/**
	 * Returns null when name is absent. A value with no entry in lookup throws
	 * InvalidPropertyException naming both the property and the value; a non-String value reads as
	 * null and also throws, because every map key is a decoded String.
	 */
	private static String lookupProperty(Properties customProperties, String name, Map<String, String> lookup) {
		try {
			String result = null;
			if (customProperties.containsKey(name)) {
				String key = customProperties.getProperty(name);
				if (lookup.containsKey(key)) {
					result = lookup.get(key);
				} else {
					throw new InvalidPropertyException(strings[49] + name + strings[50] + key);
				}
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Null when the property is unset. "42" gives 42, while "4x" or " 42" throws
	 * InvalidPropertyException, and the NumberFormatException is not attached as its cause.
	 */
	public static Long getLongProperty(Properties customProperties) throws InvalidPropertyException {
		String property = customProperties.getProperty(strings[43]);
		Long result = null;
		if (property != null) {
			try {
				result = Long.parseLong(property);
			} catch (NumberFormatException e) {
				throw new InvalidPropertyException(strings[42]);
			}
		}
		return result;
	}

	/**
	 * Three results: null when unset, true only for "true" in any letter case, false for anything
	 * else, such as "yes".
	 */
	public static Boolean getBooleanProperty(Properties properties) {
		Boolean result = null;
		String propertyString = properties.getProperty(strings[0]);
		if (propertyString != null) {
			result = Boolean.valueOf(propertyString);
		}
		return result;
	}

	public static String getStringProperty(Properties properties) {
		return properties.getProperty(strings[47]);
	}

	/**
	 * Reads like getBooleanProperty, but an unset property reads as false.
	 */
	public static boolean getFlagProperty(Properties properties) {
		boolean result = false;
		String propertyString = properties.getProperty(strings[63]);
		if (propertyString != null) {
			result = Boolean.valueOf(propertyString);
		}
		return result;
	}

	/**
	 * The primary component stops first; the secondary stop runs only if the first returns
	 * normally.
	 */
	public void shutdown() {
		primaryManager.getComponent().stop();

		secondaryManager.getComponent().stop();
	}

	public Context getContext() {
		return context;
	}

	public String getAppKey() {
		return appKey;
	}

	public ApptimizeOptions getOptions() {
		return options;
	}

	public RuntimeException runTestWithNames(ApptimizeTest test, String testClassName, String testMethodName) {
		// The class name doubles as the test name, so with a non-null engine participation is
		// recorded under it.
		return runTest(test, new VariantAlgorithm(testClassName, testMethodName, false, null, null), testClassName, engine);
	}

	// First stage of decoding a stored string: a one-character string gets that character flipped
	private static char[] prepare(String s) {
		// The loop body runs once. Any length other than one, including zero, returns the array
		// untouched; a single character is XORed with 0x14 before decode applies its own key.
		char[] chars = s.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length != 1) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x14;
		return chars;
	}

	// Second stage: XOR every character with a rotating five-value key and intern the result
	private static String decode(char[] chars) {
		int length = chars.length;
		int index = 0;
		while (index < length) {
			int key;
			// The key repeats every five characters by index; for example, the character at index
			// 7 takes case 2 and is XORed with 123.
			switch (index % 5) {
				case 0:
					key = 76;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 123;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 20;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		// intern makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

	// Rethrows any throwable without requiring it to be declared
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so no ClassCastException occurs and thrown leaves
		// exactly as passed in; the declared RuntimeException return type only lets callers write
		// throw sneakyThrow(...).
		throw (T) thrown;
	}
}
