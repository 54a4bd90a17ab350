/*
 * Holds the fields common to every user profile in a plain Java bean and moves them between the
 * bean and a native Profile object. The constructor that takes a Profile reads every field when
 * that object is present. convertToNativeObject writes the fields back, and toNativeObject creates
 * a fresh Profile and fills it through that method. CourseBuilderBean, GraderBean, InstructorBean,
 * StudentBean and TeachingAssistantBean extend this class and call these members before handling
 * their own fields.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Profile;

public class ProfileBean {

    /**
     * The String fields stay null until they are set or read from a native object, and a null one
     * is skipped when converting to native.
     */
    private String id;
    /**
     * type and ultraUiLandingPage are plain ints, copied in both directions without any range
     * check.
     */
    private int type;
    private String initial;
    private String title;
    private String userName;
    private String avatarUrl;
    /**
     * avatarChangeable, disabled and isPrivateFromOthers are plain booleans with no unknown state,
     * so a flag that was never read or set is false.
     */
    private boolean avatarChangeable;
    private String lastName;
    private String firstName;
    private String displayName;
    private String email;
    private boolean disabled;
    private String myEduUrl;
    private boolean isPrivateFromOthers;
    private String studentId;
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zipCode;
    private String country;
    private int ultraUiLandingPage;
    private String userRole;
    /**
     * userId is exposed as getProfileUserId and setProfileUserId but is mapped to the native
     * SetUserId and GetUserId.
     */
    private String userId;

    /**
     * Leaves every String null, both ints 0 and every flag false.
     */
    public ProfileBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(Profile nativeObject) {
        // Each String is copied only when it is non-null, so a null in the bean keeps the native
        // object's existing value instead of clearing it. For example, a bean with title null and
        // type 3 sets type to 3 and leaves the native title untouched.
        if(this.getId() != null) {
            nativeObject.SetId(this.getId());
        }
        // The ints and flags cannot be null, so they are always written, including their defaults
        // of 0 or false.
        nativeObject.SetType(this.getType());
        if(this.getInitial() != null) {
            nativeObject.SetInitial(this.getInitial());
        }
        if(this.getTitle() != null) {
            nativeObject.SetTitle(this.getTitle());
        }
        if(this.getUserName() != null) {
            nativeObject.SetUserName(this.getUserName());
        }
        if(this.getAvatarUrl() != null) {
            nativeObject.SetAvatarUrl(this.getAvatarUrl());
        }
        nativeObject.SetAvatarChangeable(this.isAvatarChangeable());
        if(this.getLastName() != null) {
            nativeObject.SetLastName(this.getLastName());
        }
        if(this.getFirstName() != null) {
            nativeObject.SetFirstName(this.getFirstName());
        }
        if(this.getDisplayName() != null) {
            nativeObject.SetDisplayName(this.getDisplayName());
        }
        if(this.getEmail() != null) {
            nativeObject.SetEmail(this.getEmail());
        }
        nativeObject.SetDisabled(this.isDisabled());
        if(this.getMyEduUrl() != null) {
            nativeObject.SetMyEduUrl(this.getMyEduUrl());
        }
        nativeObject.SetIsPrivateFromOthers(this.isPrivateFromOthers());
        if(this.getStudentId() != null) {
            nativeObject.SetStudentId(this.getStudentId());
        }
        if(this.getStreet1() != null) {
            nativeObject.SetStreet1(this.getStreet1());
        }
        if(this.getStreet2() != null) {
            nativeObject.SetStreet2(this.getStreet2());
        }
        if(this.getCity() != null) {
            nativeObject.SetCity(this.getCity());
        }
        if(this.getState() != null) {
            nativeObject.SetState(this.getState());
        }
        if(this.getZipCode() != null) {
            nativeObject.SetZipCode(this.getZipCode());
        }
        if(this.getCountry() != null) {
            nativeObject.SetCountry(this.getCountry());
        }
        nativeObject.SetUltraUiLandingPage(this.getUltraUiLandingPage());
        if(this.getUserRole() != null) {
            nativeObject.SetUserRole(this.getUserRole());
        }
        if(this.getProfileUserId() != null) {
            nativeObject.SetUserId(this.getProfileUserId());
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getInitial() {
        return initial;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMyEduUrl() {
        return myEduUrl;
    }

    public String getProfileUserId() {
        return userId;
    }

    public String getState() {
        return state;
    }

    public String getStreet1() {
        return street1;
    }

    public String getStreet2() {
        return street2;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUltraUiLandingPage() {
        return ultraUiLandingPage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAvatarChangeable() {
        return avatarChangeable;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isPrivateFromOthers() {
        return isPrivateFromOthers;
    }

    public void setAvatarChangeable(boolean avatarChangeable) {
        this.avatarChangeable = avatarChangeable;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setIsPrivateFromOthers(boolean isPrivateFromOthers) {
        this.isPrivateFromOthers = isPrivateFromOthers;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMyEduUrl(String myEduUrl) {
        this.myEduUrl = myEduUrl;
    }

    /**
     * Sets the field that getProfileUserId returns and that convertToNativeObject passes to
     * SetUserId.
     */
    public void setProfileUserId(String userId) {
        this.userId = userId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUltraUiLandingPage(int ultraUiLandingPage) {
        this.ultraUiLandingPage = ultraUiLandingPage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Starts from a new Profile, so any String left null in this bean keeps whatever value that
     * new object already has.
     */
    public Profile toNativeObject(){
        Profile nativeObject = new Profile();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * Calls no other constructor explicitly, so the fields start at null, 0 and false. When the
     * argument is null or its isNull returns true, they stay that way and no error is raised.
     */
    public ProfileBean(Profile nativeObject){
        // The null test comes first so that isNull is never called on a null reference.
        if(nativeObject != null && !nativeObject.isNull()) {
            // Every field is assigned as read, including null Strings, so a bean built this way
            // skips those fields when it converts back.
            this.id = nativeObject.GetId();
            this.type = nativeObject.GetType();
            this.initial = nativeObject.GetInitial();
            this.title = nativeObject.GetTitle();
            this.userName = nativeObject.GetUserName();
            this.avatarUrl = nativeObject.GetAvatarUrl();
            this.avatarChangeable = nativeObject.GetAvatarChangeable();
            this.lastName = nativeObject.GetLastName();
            this.firstName = nativeObject.GetFirstName();
            this.displayName = nativeObject.GetDisplayName();
            this.email = nativeObject.GetEmail();
            this.disabled = nativeObject.GetDisabled();
            this.myEduUrl = nativeObject.GetMyEduUrl();
            this.isPrivateFromOthers = nativeObject.GetIsPrivateFromOthers();
            this.studentId = nativeObject.GetStudentId();
            this.street1 = nativeObject.GetStreet1();
            this.street2 = nativeObject.GetStreet2();
            this.city = nativeObject.GetCity();
            this.state = nativeObject.GetState();
            this.zipCode = nativeObject.GetZipCode();
            this.country = nativeObject.GetCountry();
            this.ultraUiLandingPage = nativeObject.GetUltraUiLandingPage();
            this.userRole = nativeObject.GetUserRole();
            // userId is read last. A new field needs a line here and one in convertToNativeObject,
            // plus a getter and setter, or it will not survive a round trip.
            this.userId = nativeObject.GetUserId();
        }
    }
}
