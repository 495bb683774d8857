/*
 * Recognises OQL of the form select * from /name where RDSI = n or RDSI IN SET (...) and extracts
 * the numbers. The Matcher is created on the first matches() call and cached, so getRDSIs reads
 * its groups from that same matcher.
 */
package zallarex.messaging.jdbc.gemfire;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RDSIOQL
{
    /**
     * Case-insensitive. The region name is alphanumeric with an optional trailing slash. Group 4
     * captures the single value (optional minus, optional L suffix, parentheses allowed around
     * it), and group 7 captures the raw text inside SET(...).
     */
    private final static Pattern pattern =
                Pattern.compile(
                            "\\s*select\\s+\\*\\s+from\\s+\\/[a-zA-Z0-9]+[\\/]?\\s+where\\s+((RDSI\\s*=\\s*(\\(\\s*)*(-?[0-9]+[L|l]?)(\\)\\s*)*\\s*)|(RDSI\\s+IN\\s+SET\\s*\\(\\s*([0-9Ll,\\(\\)\\s\\-]*)\\)))\\s*",
                            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    private String oql;

    private Matcher matcher;

    public RDSIOQL(String oql)
    {
        this.oql = oql;
    }

    public boolean matches()
    {
        if (this.matcher == null)
        {
            this.matcher = pattern.matcher(oql);
        }
        return this.matcher.matches();
    }
    
    public ArrayList<Long> getRDSIs()
    {
        ArrayList<Long> ret = new ArrayList<Long>();
        if (this.matches())
        {
            // group 4 holds the single RDSI value of the "RDSI = n" form
            String rdsi = matcher.group(4);
            if (rdsi != null)
            {
                rdsi = rdsi.toLowerCase();
                if (rdsi.endsWith("l"))
                {
                    // For example, "12L" becomes "12" so that Long.valueOf accepts it.
                    rdsi = rdsi.substring(0, rdsi.length()-1);
                }
                ret.add(Long.valueOf(rdsi));
            }
            else
            {
                String rdis_list = matcher.group(7);
                if (rdis_list != null)
                {
                    // For SET (1L, (2), -3), group 7 is "1L, (2), -3". Stripping each piece of
                    // everything except digits and minus gives 1, 2 and -3, and empty pieces are
                    // skipped.
                    String [] ss = rdis_list.split(",");
                    for (String s : ss)
                    {
                        s = s.trim();
                        s = s.replaceAll("[^\\-0-9]", "");
                        if (s.length() > 0)
                        {
                            ret.add(Long.valueOf(s));
                        }
                    }
                }
            }
            
            return ret;
        }
        // A null result means no match, while an empty list means a match with no values, as with
        // SET ().
        return null;
    }
}
