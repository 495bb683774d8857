package com.renvetro.rds.example;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Properties;

import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.CacheFactory;
import com.gemstone.gemfire.cache.Region;
import com.renvetro.dsp.client.util.DSPGemfireRegionProvider;
import com.renvetro.rds.model.EntityRegisterHelper;
import com.renvetro.rds.model.internal.RDSMarkerImpl;

import zallarex.messaging.jdbc.gemfire.GFIGemfireConnection;
import zallarex.messaging.jdbc.gemfire.SplitSupportStatement;

/**
 * Does the hosts' part, as the grid server, the messaging layer and the JDBC
 * driver do in production: registers the entity classes, publishes one
 * RDSMarker per name to each publish region of a pattern, then runs a query
 * through a split-query statement and prints its rows.
 */
public class RDSExample {

	private static final String USAGE = "Usage: RDSExample <client config file> <region path or pattern> <oql> <source system> <name> [<name> ...]";

	public static void main(String[] args) throws Exception {
		if (args.length < 5) {
			System.err.println(USAGE);
			System.exit(1);
		}
		Properties prop = new Properties();
		prop.setProperty("app-config-file", args[0]);
		prop.setProperty("loadType", "dynamic");

		Cache cache = new CacheFactory().set("mcast-port", "0").set("locators", "").set("log-level", "warning").create();
		try {
			new EntityRegisterHelper().registerClassIds();

			DSPGemfireRegionProvider provider = new DSPGemfireRegionProvider();
			provider.init(prop);
			for (Region region : provider.getPublishCmdRegionSetByHintRegionExpr(args[1])) {
				for (int i = 4; i < args.length; i++) {
					RDSMarkerImpl marker = new RDSMarkerImpl();
					marker.setSrcSys(args[3]);
					marker.setPubSnapN(args[i]);
					region.put(marker.getIdentifier(), marker);
				}
			}

			SplitSupportStatement statement = new SplitSupportStatement();
			statement.init(new GFIGemfireConnection(), prop, null);
			try {
				ResultSet rs = statement.executeQuery(args[2]);
				ResultSetMetaData meta = rs.getMetaData();
				int rows = 0;
				while (rs.next()) {
					StringBuilder buf = new StringBuilder();
					for (int c = 1; c <= meta.getColumnCount(); c++) {
						buf.append(c > 1 ? ", " : "").append(meta.getColumnName(c)).append("=").append(rs.getObject(c));
					}
					System.out.println(buf);
					rows++;
				}
				System.out.println(rows + " row(s)");
			} finally {
				statement.close();
			}
		} finally {
			cache.close();
		}
	}
}
