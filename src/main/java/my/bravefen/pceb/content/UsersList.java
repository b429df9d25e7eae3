/*
 * Holds one user's image, name, title, fname, lname, email, designation, company and mobile as
 * Strings behind getters. A combined name and the separate fname and lname are stored side by
 * side, and nothing here builds one from the others.
 */
package my.bravefen.pceb.content;

public class UsersList {
    String image, name, title, fname, lname, email, designation, company, mobile;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }
}
