package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The capture of the instrument prices for multiple snap names
 *
 * @see RDSInstrumentPrice
 * @see RDSInstrumentPriceImpl
 * @see RDSInstrumentPriceKey
 */
public interface RDSInstrumentPrice extends RDSTimeSeriesModel {

	/**
	 * Returns ActionC for this price
	 * 
	 * @return ActionC
	 **/
	public String getActionC(); 

	/**
	 * Returns InstrmI for this price
	 * 
	 * @return InstrmI
	 **/
	public long getInstrmI(); 

	/**
	 * Returns InstrmTyp for this price
	 * 
	 * @return InstrmTyp
	 **/
	public String getInstrmTyp(); 

	/**
	 * Returns InstrmLvlTyp for this price
	 * 
	 * @return InstrmLvlTyp
	 **/
	public String getInstrmLvlTyp(); 

	/**
	 * Returns Owner for this price
	 * 
	 * @return Owner
	 **/
	public String getOwner(); 

	/**
	 * Returns SnapN for this price
	 * 
	 * @return SnapN
	 **/
	public String getSnapN(); 

	/**
	 * Returns EODSnapI for this price
	 * 
	 * @return EODSnapI
	 **/
	public long getEODSnapI(); 

	/**
	 * Returns EODSnapVer for this price
	 * 
	 * @return EODSnapVer
	 **/
	public long getEODSnapVer(); 

	/**
	 * Returns ShrtC for this price
	 * 
	 * @return ShrtC
	 **/
	public String getShrtC(); 

	/**
	 * Returns StaleF for this price
	 * 
	 * @return StaleF
	 **/
	public String getStaleF(); 

	/**
	 * Returns StaleDesc for this price
	 * 
	 * @return StaleDesc
	 **/
	public String getStaleDesc(); 

	/**
	 * Returns LstUpdUser for this price
	 * 
	 * @return LstUpdUser
	 **/
	public String getLstUpdUser(); 

	/**
	 * Returns IsOfficialF for this price
	 * 
	 * @return IsOfficialF
	 **/
	public String getIsOfficialF(); 

	/**
	 * Returns MSQF for this price
	 * 
	 * @return MSQF
	 **/
	public String getMSQF(); 

	/**
	 * Returns one instrument curve level for the given key
	 * 
	 * @param key
	 * @return instrument curve level
	 */
	public InstrmCrvLvl getInstrmCrvLvl(String key);
	/**
	 * @return the entrySet
	 */
	public Set<Map.Entry<String, InstrmCrvLvl>> entriesInstrmCrvLvl();

	/**
	 * @return the keySet
	 */
	public Set<String> keysInstrmCrvLvl();

	/**
	 * @return the values
	 */
	public Collection<InstrmCrvLvl> valuesInstrmCrvLvl();

	/**
	 * Returns one snap additional attribute for the given key
	 * 
	 * @param key
	 * @return snap additional attribute
	 */
	public SnapAdditionAttribute getSnapAddlAttrib(String key);
	/**
	 * @return the entrySet
	 */
	public Set<Map.Entry<String, SnapAdditionAttribute>> entriesSnapAddlAttrib();

	/**
	 * @return the keySet
	 */
	public Set<String> keysSnapAddlAttrib();

	/**
	 * @return the values
	 */
	public Collection<SnapAdditionAttribute> valuesSnapAddlAttrib();

	/**
	 * An additional key/value attribute of a snap
	 */
	public interface SnapAdditionAttribute extends RDSObject.RDSMultiEntryField {

		/**
		 * Returns SnapAddlAttribKey for this attribute
		 * 
		 * @return SnapAddlAttribKey
		 **/
		public String getSnapAddlAttribKey(); 

		/**
		 * Returns SnapAddlAttribValue for this attribute
		 * 
		 * @return SnapAddlAttribValue
		 **/
		public String getSnapAddlAttribValue(); 

	}

	/**
	 * The capture of the instrument prices from multiple snap names
	 */
	public interface InstrmCrvLvl extends RDSObject.RDSMultiEntryField {

		/**
		 * Returns ValD for this level
		 * 
		 * @return ValD
		 **/
		public String getValD(); 

		/**
		 * Returns TenorTyp for this level
		 * 
		 * @return TenorTyp
		 **/
		public String getTenorTyp(); 

		/**
		 * Returns Tenor for this level
		 * 
		 * @return Tenor
		 **/
		public String getTenor(); 

		/**
		 * Returns Tag for this level
		 * 
		 * @return Tag
		 **/
		public String getTag(); 

		/**
		 * Returns Bid for this level
		 * 
		 * @return Bid
		 **/
		public double getBid(); 

		/**
		 * Returns Ask for this level
		 * 
		 * @return Ask
		 **/
		public double getAsk(); 

		/**
		 * Returns RollTyp for this level
		 * 
		 * @return RollTyp
		 **/
		public String getRollTyp(); 

		/**
		 * Returns RollD for this level
		 * 
		 * @return RollD
		 **/
		public String getRollD(); 

		/**
		 * Returns MatYrFrctn for this level
		 * 
		 * @return MatYrFrctn
		 **/
		public double getMatYrFrctn(); 

		/**
		 * Returns Commnt for this level
		 * 
		 * @return Commnt
		 **/
		public String getCommnt(); 

	}

}
