/*
 * Carries the error text of a failed geolocation lookup and converts it into a
 * GeoLocationErrorModel.
 */
package com.dradalor.vive.data.gps.contracts;

import com.dradalor.vive.core.models.geoLocation.GeoLocationErrorModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle from ReverseGeocodingIntentService back to the result
 * receiver, like GeoLocationDataContract.
 */
public class GeoLocationErrorContract implements IContractModelConversion<GeoLocationErrorModel>, Serializable {

	/**
	 * This field must stay a Serializable type for the whole object to serialize; String already
	 * is.
	 */
	private String mErrorDetails;

	@Override
	public GeoLocationErrorModel toModel() {
		// A new model is made on each call, so changes to it do not reach this contract.
		GeoLocationErrorModel model = new GeoLocationErrorModel();
		model.setErrorDetails(getErrorDetails());
		return model;
	}

	public String getErrorDetails() {
		return mErrorDetails;
	}

	public void setErrorDetails(final String errorDetails) {
		mErrorDetails = errorDetails;
	}
}
