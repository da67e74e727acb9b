/*
 * Holds a shared reader that parses a preferences map from a stream. Protobuf parse failures are
 * rethrown as CorruptionException, the exception the DataStore library treats as a corrupted file.
 */
package preferences.datastore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public abstract class PreferencesSerializerHolder {
    /**
     * Shared instance created through the marker constructor, since the no-argument constructor is
     * private.
     */
    public static final PreferencesSerializer DEFAULT = new PreferencesSerializer(null);

    public static final class PreferencesSerializer {
        private PreferencesSerializer() {
        }

        /**
         * Public constructor whose marker argument is ignored; it exists only to reach the private
         * constructor, and DEFAULT passes null.
         */
        public PreferencesSerializer(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PreferencesProto.PreferenceMap readFrom(InputStream input) throws IOException {
            Intrinsics.checkNotNullParameter(input, "input");
            try {
                // Only InvalidProtocolBufferException is converted. Any other IOException from the
                // stream propagates unchanged, so only malformed content is reported as
                // corruption.
                PreferencesProto.PreferenceMap preferenceMap = PreferencesProto.PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }
}
