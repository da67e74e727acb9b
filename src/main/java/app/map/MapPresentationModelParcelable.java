/*
 * Carries one connection's display state across Android process and activity boundaries by pairing
 * a ConnectionState with Parcelable support. The connection, header content and map content are
 * passed to the superclass and also kept in this class's own fields, which the overridden getters
 * return. writeToParcel stores the three values as Serializable objects in a fixed order, and the
 * nested Creator reads them back in that same order. Equality, hashing and toString all use the
 * same three fields.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.connections.presentation.ConnectionState;

import pl.torrevex.domain.model.Connection;

public final class MapPresentationModelParcelable extends ConnectionState implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static field by name to rebuild instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MapPresentationModelParcelable> CREATOR = new Creator();
    private final Connection connection;
    private final ConnectionState.HeaderContentPresentationModel headerContentPresentationModel;
    private final ConnectionState.MapContentPresentationModel mapContentPresentationModel;

    public MapPresentationModelParcelable(Connection connection, ConnectionState.HeaderContentPresentationModel headerContentPresentationModel, ConnectionState.MapContentPresentationModel mapContentPresentationModel) {
        // The fourth argument is left to its default value (mask 8)
        super(connection, headerContentPresentationModel, mapContentPresentationModel, null, 8, null);
        // These checks run only after the superclass constructor, so a null argument has already
        // reached super before it is rejected here by a thrown exception.
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(headerContentPresentationModel, "headerContentPresentationModel");
        Intrinsics.checkNotNullParameter(mapContentPresentationModel, "mapContentPresentationModel");
        this.connection = connection;
        this.headerContentPresentationModel = headerContentPresentationModel;
        this.mapContentPresentationModel = mapContentPresentationModel;
    }

    @Override
    public Connection getConnection() {
        return this.connection;
    }

    @Override
    public ConnectionState.HeaderContentPresentationModel getHeaderContent() {
        return this.headerContentPresentationModel;
    }

    @Override
    public ConnectionState.MapContentPresentationModel getMapContent() {
        return this.mapContentPresentationModel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapPresentationModelParcelable)) {
            return false;
        }
        MapPresentationModelParcelable mapPresentationModelParcelable = (MapPresentationModelParcelable) other;
        // Intrinsics.areEqual is a null-safe equals, so the fields are compared by value rather
        // than by reference.
        return Intrinsics.areEqual(this.connection, mapPresentationModelParcelable.connection) && Intrinsics.areEqual(this.headerContentPresentationModel, mapPresentationModelParcelable.headerContentPresentationModel) && Intrinsics.areEqual(this.mapContentPresentationModel, mapPresentationModelParcelable.mapContentPresentationModel);
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold over the fields; with field hashes 1, 2 and 3 it
        // gives (1*31+2)*31+3 = 1026.
        return (((this.connection.hashCode() * 31) + this.headerContentPresentationModel.hashCode()) * 31) + this.mapContentPresentationModel.hashCode();
    }

    @Override
    public String toString() {
        Connection connection = this.connection;
        ConnectionState.HeaderContentPresentationModel headerContent = this.headerContentPresentationModel;
        ConnectionState.MapContentPresentationModel mapContent = this.mapContentPresentationModel;
        return "MapPresentationModelParcelable(connection=" + connection + ", headerContentPresentationModel=" + headerContent + ", mapContentPresentationModel=" + mapContent + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is a contract with Creator.createFromParcel, which reads connection,
        // header and map content in exactly this order; swapping lines here without changing the
        // reader breaks the casts there.
        out.writeSerializable(this.connection);
        out.writeSerializable(this.headerContentPresentationModel);
        out.writeSerializable(this.mapContentPresentationModel);
    }

    public static final class Creator implements Parcelable.Creator<MapPresentationModelParcelable> {
        @Override
        public final MapPresentationModelParcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each read is cast to the type written at the same position, so a parcel not produced
            // by writeToParcel fails here with a ClassCastException.
            return new MapPresentationModelParcelable((Connection) parcel.readSerializable(), (ConnectionState.HeaderContentPresentationModel) parcel.readSerializable(), (ConnectionState.MapContentPresentationModel) parcel.readSerializable());
        }

        @Override
        public final MapPresentationModelParcelable[] newArray(int size) {
            // The returned array holds only nulls; the platform fills it in.
            return new MapPresentationModelParcelable[size];
        }
    }
}
