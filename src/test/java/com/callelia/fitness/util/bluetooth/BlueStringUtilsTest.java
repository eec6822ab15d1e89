package com.callelia.fitness.util.bluetooth;

import static org.junit.Assert.assertEquals;

import com.callelia.fitness.db.UserModel;

import org.junit.Test;

/** The frames the app writes to the scales: the user frame with its XOR check byte, and the command frame. */
public class BlueStringUtilsTest {

    @Test
    public void userFrameCarriesGenderHeightAgeAndCheckByte() {
        UserModel user = new UserModel();
        user.setGender("女");
        user.setHeight(165);
        assertEquals("FE010000a50001a5", BlueStringUtils.assembingData(user));
        user.setGender("男");
        user.setHeight(9);
        assertEquals("FE01010009000108", BlueStringUtils.assembingData(user));
    }

    @Test
    public void commandFrameEndsWithTheXorOfItsBytes() {
        assertEquals("fd370001000000000000cb", BlueStringUtils.assemblyAliData("00", "01"));
        assertEquals("1e", BlueStringUtils.makeChecksum("0f0f"));
    }
}
