/*
 * Holds one block entry from JSON: a code and a name, plus ReturnMessage and ErrorException
 * strings carried in the same object. Gson binds all four fields through @SerializedName to keys
 * spelled exactly as the field names.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class BlockClass {

    @SerializedName("Block_Code")
    private String Block_Code;

    @SerializedName("Block_Name")
    private String Block_Name;

    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;


    public BlockClass() {
    }

    public BlockClass(String block_Code, String block_Name, String returnMessage, String errorException) {
        Block_Code = block_Code;
        Block_Name = block_Name;
        ReturnMessage = returnMessage;
        ErrorException = errorException;

    }

    public String getBlock_Code() {
        return Block_Code;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
