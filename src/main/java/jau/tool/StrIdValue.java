package jau.tool;

/** <P><I>StrIdValue</I> represents a (String)-Identifier -> (String)-Value
 * pair.</P>
 * <P>Its purpose is to implement a link between both strings</P> 
 */
 
public class StrIdValue
{
   protected String identifier=null;
   protected String value=null;
   
    public StrIdValue(String id, String val)
    {
        identifier=id;
        value=val;
    }
    
    /**
     * Matches only when both identifier and value are equal. If the other pair has a null
     * identifier or value, the result is false, even when comparing a pair with itself.
     */
    public boolean equals(Object obj)
    {
      if(    obj instanceof StrIdValue
          && ((StrIdValue)obj).identifier!=null
          && ((StrIdValue)obj).identifier.equals(identifier) 
          && ((StrIdValue)obj).value!=null
          && ((StrIdValue)obj).value.equals(value) ) {
        return true;
      }
      return false;
    }

    /**
     * By identifier and value, as equals is.
     */
    public int hashCode()
    {
      return (identifier==null ? 0 : identifier.hashCode())*31 + (value==null ? 0 : value.hashCode());
    }

    public String getId() {
        return identifier;
    }
    
    public String getValue(){
        return value;
    }
    
    public void setValue(String val){
        value=val;
    }

    public String toString()
    {
      return new String("Id("+identifier+"):="+value);
    }
}
