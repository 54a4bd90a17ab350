/*
 * Adapts a SharedInstitutionBean to the Institution interface by subclassing the bean and
 * rebuilding it from the source's toNativeObject() result. The static from factory maps a nullable
 * bean to a nullable wrapper. equals, hashCode and toString all read the same eight getter values,
 * so wrappers built from beans with matching values compare equal and hash alike.
 */
package com.melnofen.android.bbinstructor.login.pojo;

import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InstitutionImpl extends SharedInstitutionBean implements Institution{
    /**
     * Requires a non-null source. This constructor keeps no field pointing at the source bean
     * itself; only its native form is passed to the superclass.
     */
    public InstitutionImpl(@NotNull SharedInstitutionBean institution) {
        super(institution.toNativeObject());
    }

    @Nullable
    public static InstitutionImpl from(@Nullable SharedInstitutionBean institutionBean){
        // Null in gives null out. Every non-null call creates a new wrapper, so two results
        // compare unequal by identity while equals still succeeds for matching values.
        return institutionBean!=null? new InstitutionImpl(institutionBean):null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another InstitutionImpl can be equal. A plain SharedInstitutionBean holding
        // identical values, or null, returns false here.
        if (!(o instanceof InstitutionImpl)) return false;

        InstitutionImpl that = (InstitutionImpl) o;

        if (this.isForceWebLogin() != that.isForceWebLogin()) return false;
        if (this.isPollingLogin() != that.isPollingLogin()) return false;
        if (this.isMobileSupported() != that.isMobileSupported()) return false;
        if (this.isNeedCheckUserLicense() != that.isNeedCheckUserLicense()) return false;
        // String fields are compared null-safely: two nulls match, but a null against a non-null
        // does not.
        if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null)
            return false;
        if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (this.getUserNamePlaceholder() != null ? !this.getUserNamePlaceholder().equals(that.getUserNamePlaceholder()) : that.getUserNamePlaceholder() != null)
            return false;
        return this.getLoginUrl() != null ? this.getLoginUrl().equals(that.getLoginUrl()) : that.getLoginUrl() == null;

    }

    @Override
    public int hashCode() {
        // Folds the same eight fields used by equals with the multiply-by-31 scheme, counting null
        // and false as 0, so equal objects get equal hashes. For example, an instance whose fields
        // are all null or false hashes to 0.
        int result = this.getId() != null ? this.getId().hashCode() : 0;
        result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
        result = 31 * result + (this.getLoginUrl() != null ? this.getLoginUrl().hashCode() : 0);
        result = 31 * result + (this.getUserNamePlaceholder() != null ? this.getUserNamePlaceholder().hashCode() : 0);
        result = 31 * result + (this.isForceWebLogin() ? 1 : 0);
        result = 31 * result + (this.isPollingLogin() ? 1 : 0);
        result = 31 * result + (this.isMobileSupported() ? 1 : 0);
        result = 31 * result + (this.isNeedCheckUserLicense() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SavedInstitution{" +
                "id='" + this.getId() + '\'' +
                ", name='" + this.getName() + '\'' +
                ", loginUrl='" + this.getLoginUrl() + '\'' +
                ", usernamePlaceHolder='" + this.getUserNamePlaceholder() + '\'' +
                ", forceWebLogin=" + this.isForceWebLogin() +
                ", pollingLogin=" + this.isPollingLogin() +
                ", mobileSupported=" + this.isMobileSupported() +
                ", needCheckUserLicense=" + this.isNeedCheckUserLicense() +
                '}';
    }
}
