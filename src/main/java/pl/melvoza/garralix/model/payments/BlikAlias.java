/*
 * Holds an app_label and id pair that Gson reads from JSON. It also offers a Bundler that lets
 * icepick keep a list of these in a Bundle by wrapping it with Parceler.
 */
package pl.melvoza.garralix.model.payments;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import icepick.Bundler;

import java.util.List;

import org.parceler.Parcels;

public class BlikAlias {

	/**
	 * BlikAlias$$Parcelable.read calls this constructor and then sets appLabel and id through
	 * field injection.
	 */
	public BlikAlias() {
	}

	@SerializedName("app_label")
	private String appLabel;

	@SerializedName("id")
	private Integer id;

	public String getAppLabel() {
		return appLabel;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * get must be called with the same key that put used.
	 */
	public static class BlikAliasBundler implements Bundler<List<BlikAlias>> {

		@Override
		public List<BlikAlias> get(String key, Bundle bundle) {
			return Parcels.unwrap(bundle.getParcelable(key));
		}

		@Override
		public void put(String key, List<BlikAlias> value, Bundle bundle) {
			bundle.putParcelable(key, Parcels.wrap(value));
		}
	}
}
