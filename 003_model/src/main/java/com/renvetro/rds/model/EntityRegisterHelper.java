/*
 * Forces the JVM to load and initialize a fixed list of model classes by their fully qualified
 * names, all from the single method registerClassIds. The one-argument Class.forName runs each
 * class's static initializers, and the Class objects it returns are thrown away, so those
 * initializers are the only effect the method depends on. Classes are handled strictly in the
 * listed order: all the Impl classes first, then all the Key classes. The first name that cannot
 * be found stops the rest of the list, is logged at fatal level and is rethrown as an unchecked
 * exception.
 */
package com.renvetro.rds.model;

import com.renvetro.rds.support.EntityRegister;

import org.apache.log4j.Logger;

/**
 * Helps to register the classids manually by loading each model class.
 * 
 */
public class EntityRegisterHelper implements EntityRegister {

    /**
     * Shared by all instances and used only in the failure path, to record which class could not
     * be found before the exception escapes.
     */
    private static Logger logger = Logger.getLogger(EntityRegisterHelper.class);

    /**
     * Fulfils the EntityRegister contract by initializing classes rather than registering anything
     * directly. Calling it more than once does no harm, because the JVM initializes a class only
     * once per class loader, so repeat calls just look up classes that are already loaded. It
     * returns normally only if every listed name resolves.
     */
    @Override
    public void registerClassIds() {

        // One try block covers the whole list, so the list is not all-or-nothing. If, say, the
        // name at position 21 of the Impl group is missing, the 20 classes before it are already
        // loaded and initialized. That one and every name after it, including all the Key classes,
        // are skipped. Errors that Class.forName raises, such as ExceptionInInitializerError when
        // a static initializer throws, are not ClassNotFoundException and pass through this block
        // without being logged.
        try {
            // The one-argument form uses the class loader that loaded EntityRegisterHelper, so
            // each listed class must be visible to that loader. Each string must be an exact
            // binary name: a nested class would need '$', not '.', and a typo only shows up at run
            // time as ClassNotFoundException.
            Class.forName("com.renvetro.rds.model.indicative.RDSSkewDefinitionImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondProductImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSCDSCashflowImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSTradeExclusionImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSReferenceObligationImpl");
            Class.forName("com.renvetro.rds.model.market.RDSStandardDeviationImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSMetaDataImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSLoanFacilityImpl");
            Class.forName("com.renvetro.rds.model.indicative.CreditIndexEntityImpl");
            Class.forName("com.renvetro.rds.model.internal.RDSMarkerImpl");
            Class.forName("com.renvetro.rds.model.market.RDSCreditCurveOfficialLevelImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSSensitivityAssetClassImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSDerivativeTradeIdMappingImpl");
            // Names in the cva sub-package of indicative need their full sub-package path. The
            // class is looked up only by this exact string, and no import or package scan fills in
            // the rest.
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationBatchImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSConfigurationImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSCorporateHierarchyImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSMetaDataAggregationImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSTPSEODRunImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSIndexTrancheImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSDataStatusImpl");
            Class.forName("com.renvetro.rds.model.market.RDSIRCurveMappingImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondCurveMappingImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSCorrelationCoefficientImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationContextImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSIndexConstituentsImpl");
            Class.forName("com.renvetro.rds.model.market.RDSDraftSkewCorrelationImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSScenarioImpl");
            Class.forName("com.renvetro.rds.model.market.RDSSkewTrancheQuotesImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSGlobalRTTradeImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSMarxMipMappingImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSProductScheduleImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSLogDetailImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSErrorDetailImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSCreditBasketImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSDataSetImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSReferenceEntityImpl");
            Class.forName("com.renvetro.rds.model.market.RDSSkewCorrelationImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSCreditCurveDefinitionImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationJobImpl");
            Class.forName("com.renvetro.rds.model.market.RDSZeroPointImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSCDSContractImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSRatesIRDPortfolioFeedSnapshotImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSDimensionClassImpl");
            Class.forName("com.renvetro.rds.model.market.RDSInstrumentPriceImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSTPSTradeImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSGlobalFDTradeImpl");
            Class.forName("com.renvetro.rds.model.market.RDSMARSAssetPricingGroupImpl");
            Class.forName("com.renvetro.rds.model.market.RDSBasketSkewMapImpl");
            Class.forName("com.renvetro.rds.model.market.RDSBenchmarkIndexClosingRateImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSHolidayCalendarImpl");
            Class.forName("com.renvetro.rds.model.market.RDSYieldCurveImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSStatusImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSHazardRateImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSCVACounterPartyImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSIRDTradeImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSRatesIRDTradeImpl");
            Class.forName("com.renvetro.rds.model.position.RDSBondPositionImpl");
            Class.forName("com.renvetro.rds.model.position.RDSInstrumentPositionImpl");
            // The Impl group is not limited to one sub-package. Alongside indicative, trade,
            // market and risk it also reaches generic, notification, position and internal, so a
            // model class added under any package needs its own line here.
            Class.forName("com.renvetro.rds.model.generic.DSPGenericModelImpl");
            Class.forName("com.renvetro.rds.model.market.RDSMARSAssetPricingAssumptionsImpl");
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSCVACounterPartyKeyImpl");
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSCVACounterPartyValueImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSBusinessDateImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSMeasureImpl");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondCurveMapImpl");
            Class.forName("com.renvetro.rds.model.notification.NotifyDataModelImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSResultImpl");
            Class.forName("com.renvetro.rds.model.risk.RDSAssetClassImpl");
            Class.forName("com.renvetro.rds.model.market.RDSFxClosingRateImpl");
            Class.forName("com.renvetro.rds.model.market.RDSClosingPriceImpl");
            Class.forName("com.renvetro.rds.model.trade.RDSTradeSnapshotImpl");
            // This is the last of the 73 Impl names. Every class above is initialized before any
            // Key class below is touched, so static code in a Key class can count on the Impl
            // classes already having run theirs.
            Class.forName("com.renvetro.rds.model.indicative.RDSAccountImpl");
            // The Key group starts here and also holds 73 names, in a different order from the
            // Impl group. The two lists are kept separately, so adding a model usually means
            // adding one line to each group.
            Class.forName("com.renvetro.rds.model.risk.RDSDataSetKey");
            Class.forName("com.renvetro.rds.model.position.RDSBondPositionKey");
            Class.forName("com.renvetro.rds.model.risk.RDSStatusKey");
            Class.forName("com.renvetro.rds.model.risk.RDSResultKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondCurveMappingKey");
            Class.forName("com.renvetro.rds.model.risk.RDSConfigurationKey");
            Class.forName("com.renvetro.rds.model.market.RDSStandardDeviationKey");
            Class.forName("com.renvetro.rds.model.trade.RDSGlobalFDTradeKey");
            Class.forName("com.renvetro.rds.model.notification.NotifyDataModelKey");
            Class.forName("com.renvetro.rds.model.trade.RDSGlobalRTTradeKey");
            Class.forName("com.renvetro.rds.model.market.RDSDraftSkewCorrelationKey");
            Class.forName("com.renvetro.rds.model.risk.RDSHazardRateKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSProductScheduleKey");
            Class.forName("com.renvetro.rds.model.risk.RDSSensitivityAssetClassKey");
            Class.forName("com.renvetro.rds.model.market.RDSMARSAssetPricingAssumptionsKey");
            Class.forName("com.renvetro.rds.model.market.RDSBasketSkewMapKey");
            Class.forName("com.renvetro.rds.model.risk.RDSMetaDataAggregationKey");
            Class.forName("com.renvetro.rds.model.market.RDSInstrumentPriceKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSCreditCurveDefinitionKey");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationContextKey");
            Class.forName("com.renvetro.rds.model.risk.RDSScenarioKey");
            Class.forName("com.renvetro.rds.model.market.RDSFxClosingRateKey");
            Class.forName("com.renvetro.rds.model.trade.RDSTradeSnapshotKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSCorporateHierarchyKey");
            Class.forName("com.renvetro.rds.model.risk.RDSDimensionClassKey");
            Class.forName("com.renvetro.rds.model.trade.RDSTPSTradeKey");
            Class.forName("com.renvetro.rds.model.risk.RDSMetaDataKey");
            Class.forName("com.renvetro.rds.model.market.RDSIRCurveMappingKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondProductKey");
            Class.forName("com.renvetro.rds.model.trade.RDSDerivativeTradeIdMappingKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSReferenceObligationKey");
            Class.forName("com.renvetro.rds.model.trade.RDSCDSCashflowKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSReferenceEntityKey");
            Class.forName("com.renvetro.rds.model.trade.RDSTradeExclusionKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSBondCurveMapKey");
            Class.forName("com.renvetro.rds.model.risk.RDSMeasureKey");
            Class.forName("com.renvetro.rds.model.trade.RDSRatesIRDTradeKey");
            // The doubled suffix follows from its Impl counterpart being named
            // RDSCVACounterPartyKeyImpl, with Key appended to that base name. It must be written
            // exactly like this for the lookup to succeed.
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSCVACounterPartyKeyKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSDataStatusKey");
            Class.forName("com.renvetro.rds.model.trade.RDSTPSEODRunKey");
            Class.forName("com.renvetro.rds.model.trade.RDSCDSContractKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSIndexTrancheKey");
            Class.forName("com.renvetro.rds.model.market.RDSClosingPriceKey");
            // The same doubled suffix applies here, matching RDSSmartCodeSubInstrumentMapKeyImpl
            // in the Impl group.
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyKey");
            Class.forName("com.renvetro.rds.model.market.RDSBenchmarkIndexClosingRateKey");
            Class.forName("com.renvetro.rds.model.trade.RDSIRDTradeKey");
            Class.forName("com.renvetro.rds.model.market.RDSSkewTrancheQuotesKey");
            Class.forName("com.renvetro.rds.model.indicative.CreditIndexEntityKey");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationBatchKey");
            Class.forName("com.renvetro.rds.model.internal.RDSMarkerKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSSkewDefinitionKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSMarxMipMappingKey");
            Class.forName("com.renvetro.rds.model.indicative.cva.RDSCVACounterPartyValueKey");
            Class.forName("com.renvetro.rds.model.generic.DSPGenericModelKey");
            Class.forName("com.renvetro.rds.model.market.RDSMARSAssetPricingGroupKey");
            Class.forName("com.renvetro.rds.model.risk.RDSBusinessDateKey");
            Class.forName("com.renvetro.rds.model.trade.RDSCorrelationCoefficientKey");
            Class.forName("com.renvetro.rds.model.risk.RDSValuationJobKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSAccountKey");
            Class.forName("com.renvetro.rds.model.risk.RDSErrorDetailKey");
            Class.forName("com.renvetro.rds.model.market.RDSCreditCurveOfficialLevelKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSLoanFacilityKey");
            Class.forName("com.renvetro.rds.model.market.RDSSkewCorrelationKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSCreditBasketKey");
            Class.forName("com.renvetro.rds.model.risk.RDSLogDetailKey");
            Class.forName("com.renvetro.rds.model.position.RDSInstrumentPositionKey");
            Class.forName("com.renvetro.rds.model.risk.RDSAssetClassKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSRatesIRDPortfolioFeedSnapshotKey");
            Class.forName("com.renvetro.rds.model.market.RDSZeroPointKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSCVACounterPartyKey");
            Class.forName("com.renvetro.rds.model.market.RDSYieldCurveKey");
            Class.forName("com.renvetro.rds.model.indicative.RDSIndexConstituentsKey");
            // This is the last class loaded. Reaching the end of the try block means all 146 names
            // resolved and all their static initializers completed without throwing.
            Class.forName("com.renvetro.rds.model.indicative.RDSHolidayCalendarKey");

        } catch (ClassNotFoundException e) {
            // Concatenating the exception uses its toString, which normally carries the class name
            // that was not found. That makes the log line enough to tell which entry of the list
            // failed.
            logger.fatal("fail to register classid" + e);
            // Wrapping the checked exception in an unchecked one, with the original as cause,
            // means the method needs no throws clause. Startup code calling registerClassIds stops
            // with a clear failure instead of going on with only part of the model initialized.
            throw new RuntimeException(e);
        }

    }

}
