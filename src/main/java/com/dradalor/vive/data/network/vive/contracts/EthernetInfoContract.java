/*
 * Holds the Ethernet settings a hub reports and copies all six, unchanged, into EthernetInfoModel.
 * Only classes in this package can create or use it.
 */
package com.dradalor.vive.data.network.vive.contracts;

import com.dradalor.vive.core.models.pds.EthernetInfoModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Package-private Ethernet contract, built only as part of the hub info contract, like the Wi-Fi
 * one.
 */
class EthernetInfoContract implements IContractModelConversion<EthernetInfoModel>
{
   /**
    * Address strings are kept exactly as received; nothing here checks their format.
    */
   private String ipAddress;
   private String dns1;
   /**
    * A string rather than a flag, so any status value the hub sends passes through as is.
    */
   private String connectedStatus;
   private String gateway;
   private String subnet;
   /**
    * Boxed so an absent value stays null through to the model.
    */
   private Boolean dhcpEnabled;

   public String getIPAddress()
   {
      return ipAddress;
   }

   public void setIPAddress(String ipAddress)
   {
      this.ipAddress = ipAddress;
   }

   public String getDns1()
   {
      return dns1;
   }

   public void setDns1(String dns1)
   {
      this.dns1 = dns1;
   }

   public String getConnectedStatus()
   {
      return connectedStatus;
   }

   public void setConnectedStatus(String connectedStatus)
   {
      this.connectedStatus = connectedStatus;
   }

   public String getGateway()
   {
      return gateway;
   }

   public void setGateway(String gateway)
   {
      this.gateway = gateway;
   }

   public String getSubnet()
   {
      return subnet;
   }

   public void setSubnet(String subnet)
   {
      this.subnet = subnet;
   }

   /**
    * Returns the boxed value, so a caller that unboxes it directly throws NullPointerException
    * when the hub reported no DHCP setting.
    */
   public Boolean isDHCPEnabled()
   {
      return dhcpEnabled;
   }

   public void setDHCPEnabled(Boolean dhcpEnabled)
   {
      this.dhcpEnabled = dhcpEnabled;
   }

   @Override
   public EthernetInfoModel toModel()
   {
      // A fresh model each call; no field gets a default, so a hub that reports only some settings
      // gives a model with the rest null.
      EthernetInfoModel infoModel = new EthernetInfoModel();
      infoModel.setIPAddress(getIPAddress());
      infoModel.setDns1(getDns1());
      infoModel.setConnectedStatus(getConnectedStatus());
      infoModel.setGateway(getGateway());
      infoModel.setSubnet(getSubnet());
      infoModel.setDHCPEnabled(isDHCPEnabled());
      return infoModel;
   }
}
