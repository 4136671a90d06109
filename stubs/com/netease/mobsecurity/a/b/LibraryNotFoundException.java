package com.netease.mobsecurity.a.b;

// Stands in for the security SDK's missing-native-library error (its jar is not in the first
// commit).
public class LibraryNotFoundException extends RuntimeException {
    public LibraryNotFoundException(String library) {
        super(library);
    }
}
