/*
 * Carries a hub's identity, firmware, manufacture, pairing and password-setting values, plus
 * nested Wi-Fi and Ethernet contracts, and converts them into a HubInfoModel. The fields are
 * filled through the setters, and toModel copies every scalar field one to one with no checks or
 * parsing. Nested contracts are converted only when present, by calling their own toModel, so a
 * partial payload gives a model that leaves those parts unset.
 */
package com.dradalor.vive.data.network.vive.contracts;

import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class HubInfoContract implements IContractModelConversion<HubInfoModel>
{
   private String name;
   private String guid;
   private String serialNumber;
   private String modelNumber;
   private String firmwareVersion;
   private String manufacturedDate;
   private String pairingStatus;
   /**
    * Boxed, so it can be null when the value was never set; toModel passes null through unchanged
    * rather than defaulting to false.
    */
   private Boolean userPasswordEnabled;

   /**
    * Either nested contract may be null; toModel checks each one before converting it.
    */
   private WiFiInfoContract wifi;
   private EthernetInfoContract ethernet;

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getGUID()
   {
      return guid;
   }

   public void setGUID(String guid)
   {
      this.guid = guid;
   }

   public String getSerialNumber()
   {
      return serialNumber;
   }

   public void setSerialNumber(String serialNumber)
   {
      this.serialNumber = serialNumber;
   }

   public String getModelNumber()
   {
      return modelNumber;
   }

   public void setModelNumber(String modelNumber)
   {
      this.modelNumber = modelNumber;
   }

   public String getFirmwareVersion()
   {
      return firmwareVersion;
   }

   public void setFirmwareVersion(String firmwareVersion)
   {
      this.firmwareVersion = firmwareVersion;
   }

   public String getManufacturedDate()
   {
      return manufacturedDate;
   }

   public void setManufacturedDate(String manufacturedDate)
   {
      this.manufacturedDate = manufacturedDate;
   }

   public String getPairingStatus()
   {
      return pairingStatus;
   }

   public void setPairingStatus(String pairingStatus)
   {
      this.pairingStatus = pairingStatus;
   }

   public Boolean isUserPasswordEnabled()
   {
      return userPasswordEnabled;
   }

   public void setUserPasswordEnabled(Boolean userPasswordEnabled)
   {
      this.userPasswordEnabled = userPasswordEnabled;
   }

   public WiFiInfoContract getWifi()
   {
      return wifi;
   }

   public void setWifi(WiFiInfoContract wifi)
   {
      this.wifi = wifi;
   }

   public EthernetInfoContract getEthernet()
   {
      return ethernet;
   }

   public void setEthernet(EthernetInfoContract ethernet)
   {
      this.ethernet = ethernet;
   }

   @Override
   public HubInfoModel toModel()
   {
      // Strings such as the manufactured date and pairing status are copied as raw text; no date
      // or status parsing happens here.
      HubInfoModel infoModel = new HubInfoModel();
      infoModel.setName(getName());
      infoModel.setGUID(getGUID());
      infoModel.setSerialNumber(getSerialNumber());
      infoModel.setModelNumber(getModelNumber());
      infoModel.setFirmwareVersion(getFirmwareVersion());
      infoModel.setManufacturedDate(getManufacturedDate());
      infoModel.setPairingStatus(getPairingStatus());
      infoModel.setUserPasswordEnabled(isUserPasswordEnabled());
      // With no Wi-Fi part, setWifiInfo is never called, so the model keeps whatever default
      // HubInfoModel gives that field.
      if (getWifi() != null)
         infoModel.setWifiInfo(getWifi().toModel());

      // The Ethernet part follows the same rule: it is converted only when present.
      if (getEthernet() != null)
         infoModel.setEthernetInfo(getEthernet().toModel());
      return infoModel;
   }
}
