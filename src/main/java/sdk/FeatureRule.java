/*
 * Holds the set of feature rules parsed from a server JSON string, each rule having a name, a list
 * of keys and a version string. updateRules empties the shared set and refills it from the JSON,
 * and callers read it through getRules, a copied snapshot or the set of names. The set is a
 * CopyOnWriteArraySet, so a reader iterating it while it is being refilled works on a stable
 * snapshot. getRules and the instance getters return null when CrashShield reports the class or
 * object as crashing.
 */
package sdk;

import crashshield.CrashShield;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureRule {
    public static final Companion Companion = new Companion(null);
    private final List keys;
    private final String name;
    /**
     * Shared by all callers; FeatureRule does not override equals, so entries are distinct by
     * identity, and updateRules clears the set before adding.
     */
    private static final Set rules = new CopyOnWriteArraySet();
    private final String version;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each top-level key becomes a rule name, its object's "k" field is split on commas into
         * keys, and its "v" field becomes the version; for example, {"r1":{"k":"a,b","v":"2"}}
         * adds a rule named r1 with keys [a, b] and version 2.
         */
        private final void parseRules(JSONObject jsonObject) {
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                JSONObject ruleObject = jsonObject.optJSONObject(key);
                // Values that are not JSON objects are skipped.
                if (ruleObject != null) {
                    String keyString = ruleObject.optString("k");
                    String valueString = ruleObject.optString("v");
                    Intrinsics.checkNotNullExpressionValue(keyString, "k");
                    // optString returns an empty string for a missing "k", so entries without keys
                    // are skipped; a missing "v" gives an empty version.
                    if (keyString.length() != 0) {
                        Set rules = FeatureRule.getRules();
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        List keyList = StringsKt.split(keyString, new String[]{","}, false, 0);
                        Intrinsics.checkNotNullExpressionValue(valueString, "v");
                        rules.add(new FeatureRule(key, keyList, valueString, null));
                    }
                }
            }
        }

        public final Set getRuleNames() {
            HashSet hashSet = new HashSet();
            Iterator iterator = FeatureRule.getRules().iterator();
            while (iterator.hasNext()) {
                hashSet.add(((FeatureRule) iterator.next()).getName());
            }
            return hashSet;
        }

        /**
         * A new HashSet, so callers can iterate or change it without touching the shared set.
         */
        public final Set getRulesCopy() {
            return new HashSet(FeatureRule.getRules());
        }

        public final void updateRules(String rulesFromServer) {
            Intrinsics.checkNotNullParameter(rulesFromServer, "rulesFromServer");
            try {
                // Cleared before parsing, so a string that is not valid JSON leaves no rules at
                // all: the JSONObject constructor throws before any rule is added.
                FeatureRule.getRules().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException e) {
            }
        }

        private Companion() {
        }
    }

    private FeatureRule(String name, List keys, String version) {
        this.name = name;
        this.version = version;
        this.keys = keys;
    }

    public FeatureRule(String name, List keys, String version, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, keys, version);
    }

    public static final Set getRules() {
        if (CrashShield.isObjectCrashing(FeatureRule.class)) {
            return null;
        }
        try {
            return rules;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, FeatureRule.class);
            return null;
        }
    }

    public final List getKeys() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Returns a fresh copy, so callers cannot alter the stored key list.
            return new ArrayList((Collection) this.keys);
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return null;
        }
    }

    public final String getName() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return null;
        }
    }

    public final String getVersion() {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.version;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
            return null;
        }
    }
}
