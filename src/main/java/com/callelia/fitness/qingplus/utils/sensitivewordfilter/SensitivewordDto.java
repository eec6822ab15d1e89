package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import java.util.List;

/** The sensitive word list as the server sends it: a switch and the words. */
public class SensitivewordDto {

    private boolean isOpen;
    private List<String> keyworks;

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public List<String> getKeyworks() {
        return keyworks;
    }

    public void setKeyworks(List<String> keyworks) {
        this.keyworks = keyworks;
    }
}
