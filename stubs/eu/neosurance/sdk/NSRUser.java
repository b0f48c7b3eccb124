// Stand-in for the Neosurance SDK's user record, because that insurance service can't be had.
// It keeps the fields the project sets.
package eu.neosurance.sdk;

public class NSRUser {

    private String email;
    private String code;
    private String firstname;
    private String lastname;

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getFirstname() { return firstname; }

    public void setFirstname(String firstname) { this.firstname = firstname; }

    public String getLastname() { return lastname; }

    public void setLastname(String lastname) { this.lastname = lastname; }
}
