package com.priralio.qcappdiagnose.utils;

/**
 * 应用支持的语言，getLanguage()为保存在"language"中的值
 */
public enum LanguageType {
    CHINESE("CH"),
    ENGLISH("EN");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
