/*
 * Package-private holder for a hub's Wi-Fi SSID, visibility flag and enabled flag, which
 * HubInfoContract converts through toModel when its wifi field is set. toModel copies all three
 * values into a WiFiInfoModel as they are.
 */
package com.dradalor.vive.data.network.vive.contracts;

import com.dradalor.vive.core.models.pds.WiFiInfoModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

class WiFiInfoContract implements IContractModelConversion<WiFiInfoModel>
{
   private String ssid;
   /**
    * Both flags are boxed and may be null; a null is passed to the model unchanged.
    */
   private Boolean visibility;
   private Boolean enabled;

   public String getSSID()
   {
      return ssid;
   }

   public void setSSID(String ssid)
   {
      this.ssid = ssid;
   }

   public Boolean isVisibility()
   {
      return visibility;
   }

   public void setVisibility(Boolean visibility)
   {
      this.visibility = visibility;
   }

   public Boolean isEnabled()
   {
      return enabled;
   }

   public void setEnabled(Boolean enabled)
   {
      this.enabled = enabled;
   }

   @Override
   public WiFiInfoModel toModel()
   {
      WiFiInfoModel infoModel = new WiFiInfoModel();
      infoModel.setSSID(getSSID());
      infoModel.setEnabled(isEnabled());
      infoModel.setVisibility(isVisibility());
      return infoModel;
   }
}
