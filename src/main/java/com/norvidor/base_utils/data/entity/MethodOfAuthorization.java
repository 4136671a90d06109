/*
 * Lists how a user must confirm authorization: not at all, by document recognition, or by
 * handwritten signature, the last two each with a second variant coded 100 higher. The int
 * overloads first map a code through getMethodOfAuthorization and then test it the same way the
 * enum overloads do, so both variants of a method count alike.
 */
package com.norvidor.base_utils.data.entity;

public enum MethodOfAuthorization {
    // 不用进行签字、证件识别认证
    METHOD_OF_AUTHORIZATION_NONE(0),
    // 证件识别认证
    METHOD_OF_AUTHORIZATION_CERTIFICATE(1),
    // 证件识别认证
    METHOD_OF_AUTHORIZATION_CERTIFICATE_ANYWAY(101),
    // 手写签字认证
    METHOD_OF_AUTHORIZATION_SIGNATURE(2),
    // 手写签字认证
    METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY(102);





    private final int code;
    MethodOfAuthorization(int code){
        this.code = code;
    }
    public int getCode(){
        return code;
    }

    /**
     * For example 101 maps to CERTIFICATE_ANYWAY and returns true, while 2 maps to SIGNATURE and
     * returns false.
     */
    public static boolean needCertification(int code){
        MethodOfAuthorization method = getMethodOfAuthorization(code);
        return method == METHOD_OF_AUTHORIZATION_CERTIFICATE
                || method == METHOD_OF_AUTHORIZATION_CERTIFICATE_ANYWAY;
    }

    public static boolean needSignature(int code){
        MethodOfAuthorization method = getMethodOfAuthorization(code);
        return method == METHOD_OF_AUTHORIZATION_SIGNATURE
                || method == METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY;
    }

    /**
     * A null method returns false.
     */
    public static boolean needCertification(MethodOfAuthorization method){
        return method == METHOD_OF_AUTHORIZATION_CERTIFICATE
                || method == METHOD_OF_AUTHORIZATION_CERTIFICATE_ANYWAY;
    }

    public static boolean needSignature(MethodOfAuthorization method){
        return method == METHOD_OF_AUTHORIZATION_SIGNATURE
                || method == METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY;
    }

    /**
     * Any code other than 1, 2, 101 or 102, including 0 and negatives, gives NONE, so unknown
     * codes need neither certification nor signature.
     */
    public static MethodOfAuthorization getMethodOfAuthorization(int code){
        switch(code){
            case 1:
                return MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE;
            case 2:
                return MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE;
            case 102:
                return MethodOfAuthorization.METHOD_OF_AUTHORIZATION_SIGNATURE_ANYWAY;
            case 101:
                return MethodOfAuthorization.METHOD_OF_AUTHORIZATION_CERTIFICATE_ANYWAY;
            default:
                return METHOD_OF_AUTHORIZATION_NONE;
        }
    }
}
