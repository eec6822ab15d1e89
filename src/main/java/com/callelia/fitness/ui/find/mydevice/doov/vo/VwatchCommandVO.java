/*
 * Serializable holder for one command: its raw bytes, a name, an int code, and a result code
 * string filled in later through setResultCode. Nothing here sends or parses the bytes.
 */
package com.callelia.fitness.ui.find.mydevice.doov.vo;

import java.io.Serializable;

public class VwatchCommandVO implements Serializable{

    private static final long serialVersionUID = 1L;
    private byte[] commandByte;
    private String commandName;
    private int commandCode;
    private String resultCode;


    /**
     * Leaves the bytes, name and result code null and commandCode at 0.
     */
    public VwatchCommandVO() {}
    /**
     * Stores the caller's array reference rather than a copy, so later changes to that array show
     * through getCommandByte. resultCode stays null until it is set.
     */
    public VwatchCommandVO(byte[] commandByte, String commandName, int commandCode) {
        this.commandByte = commandByte;
        this.commandName = commandName;
        this.commandCode = commandCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public byte[] getCommandByte() {
        return commandByte;
    }

    public void setCommandByte(byte[] commandByte) {
        this.commandByte = commandByte;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public int getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(int commandCode) {
        this.commandCode = commandCode;
    }
}
