package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSInstrumentPrice extends RDSTimeSeriesModel {


	
	/**
	 * Action code of the message.
	 */
	String getActionC();
   
	/**
	 * Instrument internal id
	 */
	long getInstrmI();
   
		
	/**
	 * The instrument type code that identifies the type of this instrument.
	 */
	String getInstrmTyp();
   
		
	/**
	 * Instrument level type - code indicating the level of the instrument for which the price is provided.
	 */
	String getInstrmLvlTyp();
   
		
	/**
	 * Owner code
	 */
	String getOwner();
   
		
	/**
	 * The snap number.
	 */
	String getSnapN();
   
		
	/**
	 * The End of Day Snapshot id
	 */
	long getEODSnapI();
   
		
	/**
	 * The End of Day Snapshot version
	 */
	long getEODSnapVer();
	
	/**
	 * Code indicating where instrument price information is originated.
	 */
	String getShrtC();
   
		
	/**
	 * Indicates whether the price is stale or not
	 */
	String getStaleF();
   
		
	/**
	 * Description of the reason for staleness
	 */
	String getStaleDesc();
   
		
	/**
	 * Id of the user who last updated the row
	 */
	String getLstUpdUser();
   
		
	/**
	 * Flag marking the quote as official
	 */
	String getIsOfficialF();
   
		
	/**
	 * Market Standard Quote Flag
	 */
	String getMSQF();
   
	

	/**
	 * Beta Factor
	 */
	double getBetaFactor();
   
		
	/**
	 * Matrix ID
	 */
	String getMatrixID();
   
		
	
	public interface SnapAdditionAttribute extends RDSObject.RDSMultiEntryField {
	
	    /**
		 * Additional Snap Key
		 */
	    String getSnapAddlAttribKey();
		    /**
		 * Additional Snap Information
		 */
	    String getSnapAddlAttribValue();
	}
	/**
	 * Get SnapAdditionAttribute (which is internally represented as a Map) by key.
	 * 
	 * @param key
	 *            the key to find
	 * @return the snap addition attribute
	 */
	public SnapAdditionAttribute getSnapAddlAttrib(String key);
	
		/**
	 * Get the entries present in the snapAddlAttrib collection.
	 * 
	 * @return map entries
	 */
	public Set<Map.Entry<String, SnapAdditionAttribute>> entriesSnapAddlAttrib();
	
	/**
	 * Get Set of keys of snapAddlAttrib.
	 *
	 * @return the set of keys
	 */
	Set<String> keysSnapAddlAttrib();
	
	/**
	 * Get Collection of values of snapAddlAttrib.
	 *
	 * @return the collection
	 */
	Collection<SnapAdditionAttribute> valuesSnapAddlAttrib();
		

	public interface InstrmCrvLvl extends RDSObject.RDSMultiEntryField {
	
	    /**
		 * Valuation Date
		 */
	    String getValD();
		    /**
		 * Tenor Type
		 */
	    String getTenorTyp();
		    /**
		 * Tenor
		 */
	    String getTenor();
		    /**
		 * Tag code
		 */
	    String getTag();
		    /**
		 * Bid
		 */
	    double getBid();
		    /**
		 * Ask
		 */
	    double getAsk();
		    /**
		 * Roll Type
		 */
	    String getRollTyp();
		    /**
		 * Roll Date
		 */
	    String getRollD();
		    /**
		 * Maturity Year Fraction Number
		 */
	    double getMatYrFrctn();
		    /**
		 * Comments
		 */
	    String getCommnt();
	}
	/**
	 * Get InstrmCrvLvl (which is internally represented as a Map) by key.
	 * 
	 * @param key
	 *            the key to find
	 * @return the instrm crv lvl
	 */
	public InstrmCrvLvl getInstrmCrvLvl(String key);
	
		/**
	 * Get the entries present in the instrmCrvLvl collection.
	 * 
	 * @return map entries
	 */
	public Set<Map.Entry<String, InstrmCrvLvl>> entriesInstrmCrvLvl();
	
	/**
	 * Get Set of keys of instrmCrvLvl.
	 *
	 * @return the set of keys
	 */
	Set<String> keysInstrmCrvLvl();
	
	/**
	 * Get Collection of values of instrmCrvLvl.
	 *
	 * @return the collection
	 */
	Collection<InstrmCrvLvl> valuesInstrmCrvLvl();
		

}
