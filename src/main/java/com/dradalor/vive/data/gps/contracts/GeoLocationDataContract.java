/*
 * Serializable carrier for a reverse-geocoded place (country name and code, state, city). The
 * geocoding service sends it inside a Bundle to the provider's receiver, which turns it into the
 * core model with toModel.
 */
package com.dradalor.vive.data.gps.contracts;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.io.Serializable;

public class GeoLocationDataContract implements IContractModelConversion<GeoLocationDataModel>, Serializable {

	private String mCountryName;
	private String mCountryCode;
	private String mStateName;
	private String mCityName;

	@Override
	public GeoLocationDataModel toModel() {
		GeoLocationDataModel model = new GeoLocationDataModel();
		model.setCityName(getCityName());
		model.setStateName(getStateName());
		model.setCountryName(getCountryName());
		model.setCountryCode(getCountryCode());
		return model;
	}


	public String getCountryName() {
		return mCountryName;
	}

	public void setCountryName(final String countryName) {
		mCountryName = countryName;
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public void setCountryCode(final String countryCode) {
		mCountryCode = countryCode;
	}

	public String getStateName() {
		return mStateName;
	}

	public void setStateName(final String stateName) {
		mStateName = stateName;
	}

	public String getCityName() {
		return mCityName;
	}

	public void setCityName(final String cityName) {
		mCityName = cityName;
	}
}
