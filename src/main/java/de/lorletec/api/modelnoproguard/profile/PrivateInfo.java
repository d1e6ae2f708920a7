/*
 * Gson holder pairing the record id, read from the _id key, with a list of bank accounts.
 */
package de.lorletec.api.modelnoproguard.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateInfo {

    @SerializedName("_id")
    public String id;

    @SerializedName("bank_accounts")
    public List<BankAccount> bankAccounts;

}
