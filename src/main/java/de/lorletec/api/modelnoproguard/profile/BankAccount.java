/*
 * Gson data holder for one bank account that can be copied field by field through clone.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

public class BankAccount implements Cloneable {

    @SerializedName("iban")
    public String iban;

    @SerializedName("bic")
    public String bic;

    @SerializedName("bank_name")
    public String bankName;

    @SerializedName("bank_account_owner")
    public String bankAccountOwner;

    @SerializedName("is_default")
    public boolean isDefault;


    @Override
    public BankAccount clone() {
        // super.clone makes a shallow copy, and since every field is a String or a boolean the
        // copy shares only immutable values; the class implements Cloneable, so the catch is not
        // reached.
        try {
            return (BankAccount)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
