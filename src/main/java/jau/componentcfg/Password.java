/*
 * Holds a user name with its password; two instances are equal when their user names match,
 * whatever their passwords.
 */
package jau.componentcfg;

public class Password {
    public String  userName = null;
    public String  password = null;

    public Password(String user, String pw) {
        userName = user;
        password = pw;
    }
    /**
     * Comparing with anything that is not a Password throws an Error instead of returning false.
     */
    public boolean equals(Object other) {
        if(other instanceof Password) {
            if( ((Password)other).getName().compareTo(userName) == 0)
                return true;
            else
                return false;
        }
        
        throw new Error("Password.equals(Object): Object must be instance of Password");
    }
    
    public void setPassword(String pw) { password = pw; }
    public String getName() { return userName; }
    public String getPwd()  { return password; }
    
}
