/*
 * Holds one discovered mDNS service (instance, type, domain, port and TXT records) and converts it
 * into an MDNSDataModel. toModel copies the first four values directly and fills name, status and
 * serial number by looking up the NAME, STATUS and SN keys in the TXT list through getRecordValue.
 * A key that is missing or malformed leaves that model field null.
 */
package com.dradalor.vive.data.network.vive.contracts;

import com.dradalor.vive.core.models.vive.MDNSDataModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.List;

public class MDNSDataContract implements IContractModelConversion<MDNSDataModel>
{
   private String instance;
   private String type;
   private String domain;
   /**
    * Port is kept as text and copied unchanged; no number conversion happens here.
    */
   private String port;
   /**
    * Each entry is expected to be one "key=value" string, and getRecordValue scans the entries in
    * order.
    */
   private List<String> tXT;

   public String getInstance()
   {
      return instance;
   }

   public void setInstance(String instance)
   {
      this.instance = instance;
   }

   public String getType()
   {
      return type;
   }

   public void setType(String type)
   {
      this.type = type;
   }

   public String getDomain()
   {
      return domain;
   }

   public void setDomain(String domain)
   {
      this.domain = domain;
   }

   public String getPort()
   {
      return port;
   }

   public void setPort(String port)
   {
      this.port = port;
   }

   public List<String> getTxt()
   {
      return tXT;
   }

   public void setTxt(List<String> txt)
   {
      this.tXT = txt;
   }

   @Override
   public MDNSDataModel toModel()
   {
      MDNSDataModel mdnsDataModel = new MDNSDataModel();
      mdnsDataModel.setInstance(getInstance());
      mdnsDataModel.setType(getType());
      mdnsDataModel.setDomain(getDomain());
      mdnsDataModel.setPort(getPort());
      // Keys are matched without regard to case, so "name=Hub" also fills the name.
      mdnsDataModel.setName(getRecordValue("NAME"));
      mdnsDataModel.setStatus(getRecordValue("STATUS"));
      mdnsDataModel.setSerialNumber(getRecordValue("SN"));
      return mdnsDataModel;
   }

   /**
    * Returns the record value for the given key
    *
    * @param key
    *        - key to get the record value
    * @return record value associated with given key
    */
   private String getRecordValue(String key)
   {
      String value = null;
      // A null or empty TXT list returns null without scanning.
      if (getTxt() != null && !getTxt().isEmpty())
      {
         for (String record : getTxt())
         {
            // Only entries that split into exactly two parts are used. "SN=" gives one part,
            // because split drops trailing empty strings, and "NAME=a=b" gives three, so both are
            // skipped.
            String[] recordData = record.split("=");
            if (recordData.length == 2 && recordData[0].equalsIgnoreCase(key))
            {
               value = recordData[1];
               // The first matching entry wins; later duplicates of the same key are ignored.
               break;
            }
         }
      }
      return value;
   }
}
