/*
 * Checks user-entered identity numbers, phone, fax, extension, mobile, decimal, e-mail, address,
 * file-name and free-text values, throwing ApplicationException with a message code and, where
 * useful, the field name or limit. The three identification validators share one sequence: null
 * check, length cap, no spaces, NIT size cap, then either an alphanumeric or a numeric check, and
 * finally an all-zeros rejection. Most field checks are built from the same small helpers:
 * first-character minus check, Long parsing for digits, first-character zero check. A flag records
 * whether the last NIT validation failed on size, and validarDigitoDeVerificacion reads it, so for
 * a NIT the identification must be validated before its check digit. Municipality checks call the
 * configuration delegate, which is created on first use.
 */
package com.welvenex.cfg.biz.validator;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * An instance holds state: the NIT size flag and the lazily built delegate. So one validator
 * should follow one record's identification and check-digit calls in order rather than be shared
 * across concurrent requests.
 */
public class GeneralValidador {
    /*
         *-Funcionalidad:
         *Validador de atributos generales para verificar criterios de tamaño exigidos(longitud, números, cadenas)
         */

    private static final int TAMANO_TELEFONO=7;
    /**
     * Limits are counted in characters of the raw string; only the numeric-value limit is applied
     * to a trimmed value.
     */
    private static final int TAMANO_VALORNUMERICO=20;
    private static final int TAMANO_VALORCADENA=100;
    private static final int TAMANO_EXTENSION= 6;
    private static final int TAMANO_CELULAR= 10;
    private static final int TAMANO_NUM_IDENTIFICACION = 16;
    private static final int TAMANO_DIR_CORRESPONDENCIA= 40;
    private static final int TAMANO_CORREO_ELECTRONICO =50;
    private static final String VALOR_CELULAR_INICIAL="3";
    private static final String VALOR_MENOS_INICIAL="-";
    private static final int TAMANO_NIT = 12;

    /**
     * Written only when a NIT passes through an identification validator: true when it exceeded
     * TAMANO_NIT, false otherwise. Validating any other type leaves the previous value in place.
     */
    private boolean existeErrorTamanoNit = false;
    /**
     * Built on first use by the getter below; it is only needed for the municipality lookup.
     */
    private ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = null;    


    /**
     * Creates the delegate once and reuses it for the life of this validator; the
     * check-then-assign has no locking.
     */
    private ConfiguracionGeneralConsultaDG getConfiguracionGeneralConsultaDG(){
        if(configuracionGeneralConsultaDG == null){
        configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
        }
        return configuracionGeneralConsultaDG;
    }
    
    /**
     * Resolves the type code to the enum and runs the enum-based validation, so both entry points
     * apply the same rules.
     */
    public void validarNumeroDeIdentificacionPorTipoIdentificacionCadenaAbr(String codTipoIdentificacion, String identificacion)
            throws ApplicationException{
        TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType.getTipoIdentificacionXId(codTipoIdentificacion);
        
        validarNumeroDeIdentificacionConTipoIdentificacionEnum(tipoIdentificacionType, identificacion);
    }
    
    /**
     * Order of checks matters for which error is reported. For a non-NIT type "12345678901234567"
     * (17 chars) fails the general length cap. A NIT of 14 chars passes that cap but fails the
     * 12-char NIT cap and sets the size flag. A numeric type given "-123" gets the
     * starts-with-minus error before the digits-only test runs.
     */
    public void validarNumeroDeIdentificacionConTipoIdentificacionEnum(TipoIdentificacionType enumIdentificacionType, String identificacion)
    throws ApplicationException {
        
        if(enumIdentificacionType == null || identificacion == null || identificacion.equals("")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL);
        }

        // The NIT is exempt from the 16-character cap because it has its own, tighter 12-character
        // cap below.
        if( identificacion.length() > TAMANO_NUM_IDENTIFICACION &&
                !TipoIdentificacionType.NIT.getIdTpIdentificacion().equals(enumIdentificacionType.getIdTpIdentificacion())){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_LONGITUD,new Object[]{""+TAMANO_NUM_IDENTIFICACION});
        }
        
        if(identificacion.contains(" ")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DOCUMENTO_ESPACIO);
        }


        // Compares by enum identity here, while the length cap above compares type ids; both
        // single out the NIT type.
        if(enumIdentificacionType == TipoIdentificacionType.NIT){
            if(identificacion.length()> TAMANO_NIT){
                this.existeErrorTamanoNit=true;
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO);
            }
            else{
                this.existeErrorTamanoNit=false;
            }
        }

        // The type decides the character rule: letters and digits for alphanumeric types,
        // otherwise plain digits with no minus sign and, unless the type allows it, no leading
        // zero.
        if(enumIdentificacionType.isComportamientoAlfanumerico()){
            validarNumeroIdentificacionAlfanumerico(identificacion, "Número Identificación");
        }else{
            validarNumeroQueNoSeaNegativo(identificacion,"Número Identificación ");
            validarNumerico(identificacion, "Número Identificación ");
            
            if(!enumIdentificacionType.isAdmiteCeroInicial() && identificacion.startsWith("0") ){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_SIN_CERO);
            }
        }
        
        // Runs for both branches, so a type that admits leading zeros still rejects "0000"; "0001"
        // passes.
        validarNumeroDiferenteCero(identificacion);
    }

    /**
     * Same rules as the enum variant, but the enum is looked up from the numeric id after the
     * 16-character cap, which compares ids directly.
     */
    public void validarNumeroDeIdentificacion(Integer idTipoIdentificacion, String identificacion)
    throws ApplicationException {
        
        // Like the enum variant, this one rejects a null or empty identification up front with
        // 3001.
        if(idTipoIdentificacion == null || identificacion == null || identificacion.equals("")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL);
        }
        
        if( identificacion.length() > TAMANO_NUM_IDENTIFICACION &&
            !TipoIdentificacionType.NIT.getIdTpIdentificacion().equals(idTipoIdentificacion)){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_LONGITUD,new Object[]{""+TAMANO_NUM_IDENTIFICACION});
        }
        TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType.getTipoIdentificacionXId(idTipoIdentificacion);
        
        if(identificacion.contains(" ")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DOCUMENTO_ESPACIO);
        }


        // Updates the flag consumed later by validarDigitoDeVerificacion; each NIT validation
        // overwrites it.
        if(tipoIdentificacionType == TipoIdentificacionType.NIT){
            if(identificacion.length()> TAMANO_NIT){
                this.existeErrorTamanoNit=true;
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO);
            }
            else{
                this.existeErrorTamanoNit=false;
            }
        }

        // Behaviour flags of the looked-up type pick the alphanumeric or numeric path, as in the
        // enum variant.
        if(tipoIdentificacionType.isComportamientoAlfanumerico()){
            validarNumeroIdentificacionAlfanumerico(identificacion, "Número Identificación");
        }else{
            validarNumeroQueNoSeaNegativo(identificacion,"Número Identificación ");
            validarNumerico(identificacion, "Número Identificación ");
            
            if(!tipoIdentificacionType.isAdmiteCeroInicial() && identificacion.startsWith("0") ){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_SIN_CERO);
            }
        }
        
        validarNumeroDiferenteCero(identificacion);
    }
    
    /**
     * Follows exactly the same steps as the two-argument overload; the component id is not used in
     * any message here.
     */
    public void validarNumeroDeIdentificacion(Integer idTipoIdentificacion, String identificacion, String idcomponente)
    throws ApplicationException {
        
        if(idTipoIdentificacion == null || identificacion == null || identificacion.equals("")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL);
        }
        
        if( identificacion.length() > TAMANO_NUM_IDENTIFICACION &&
            !TipoIdentificacionType.NIT.getIdTpIdentificacion().equals(idTipoIdentificacion)){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_LONGITUD,new Object[]{""+TAMANO_NUM_IDENTIFICACION});
        }
        TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType.getTipoIdentificacionXId(idTipoIdentificacion);
        
        if(identificacion.contains(" ")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DOCUMENTO_ESPACIO);
        }


        // Same NIT size cap and flag update as the other two identification validators.
        if(tipoIdentificacionType == TipoIdentificacionType.NIT){
            if(identificacion.length()> TAMANO_NIT){
                this.existeErrorTamanoNit=true;
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO);
            }
            else{
                this.existeErrorTamanoNit=false;
            }
        }

        if(tipoIdentificacionType.isComportamientoAlfanumerico()){
            validarNumeroIdentificacionAlfanumerico(identificacion, "Número Identificación");
        }else{
            validarNumeroQueNoSeaNegativo(identificacion,"Número Identificación ");
            validarNumerico(identificacion, "Número Identificación ");
            
            if(!tipoIdentificacionType.isAdmiteCeroInicial() && identificacion.startsWith("0") ){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_SIN_CERO);
            }
        }
        
        validarNumeroDiferenteCero(identificacion);
    }
    /**
     * @param identificacion
     * @throws ApplicationException
     */
    private void validacionComunNumeroIdentificacion(String identificacion)
            throws ApplicationException {
        // Rejects a leading minus, requires the whole value to parse as a Long, then rejects a
        // first digit of zero. Expects a non-empty string, since substring(0, 1) needs at least
        // one character.
        String primerDigito ="";
        validarNumeroQueNoSeaNegativo(identificacion,"Número Identificación ");
        validarQueNoContengaLetras(identificacion, "Número Identificación ");
        primerDigito=identificacion.substring(0, 1);
        
        // Integer parsing of the first character fails when the Long parse accepted a leading plus
        // sign: "+5" parses as a Long, but "+" does not parse as an Integer, so it surfaces as the
        // general application error.
        try {
        Integer primerNumero = new Integer(primerDigito);
        if(primerNumero.intValue() == 0){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_SIN_CERO);
        }
        } catch (NumberFormatException nfe) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, nfe);
        }
    }
    
    /**
     * @param identificacion
     * @param idComponente
     * @throws ApplicationException
     */
    private void validacionComunNumeroIdentificacion(String identificacion, String idComponente)
            throws ApplicationException {
        // Same checks as the one-argument version, but the field name passed to the helpers has
        // the component id appended, so messages identify which component failed.
        String primerDigito ="";
        validarNumeroQueNoSeaNegativo(identificacion,"Número Identificación " + idComponente);
        validarQueNoContengaLetras(identificacion, "Número Identificación " + idComponente);
        primerDigito=identificacion.substring(0, 1);
        
        try {
        Integer primerNumero = new Integer(primerDigito);
        if(primerNumero.intValue() == 0){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_SIN_CERO);
        }
        } catch (NumberFormatException nfe) {
            throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, nfe);
        }
    }
    
    /**
     * @param numeroTelefono
     * @throws ApplicationException
     */
    public void validarTelefono(String numeroTelefono) throws ApplicationException {
        // Blank means empty after trimming; the exact-length test below uses the untrimmed string,
        // so " 123456" is 7 characters long and is then rejected by the Long parse.
        if (numeroTelefono == null || numeroTelefono.trim().length() <= 0) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_TELEFONO_NULL);
        }
        // Exactly 7 characters. "-123456" has that length and parses as a Long, so it is the minus
        // check at the end that rejects it.
        if (TAMANO_TELEFONO != numeroTelefono.length()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_TELEFONO_LONGITUD,new Object[]{""+TAMANO_TELEFONO});
        }
        validarQueNoContengaLetras(numeroTelefono, "Númeroo Telefónico");

        validarCadenaNoComienceConCero(numeroTelefono, "Númeroo Telefónico");

        validarNumeroQueNoSeaNegativo(numeroTelefono,"Númeroo Telefónico");
    }    
    
    /**
     * @param numero
     * @param precisionInt
     * @param precisionDec
     * @param nombreCampo
     * @throws ApplicationException
     */
    public void validarNumeroDecimal(String numero, int precisionInt, int precisionDec, String nombreCampo) throws ApplicationException {
        // Validates a decimal string against integer and fractional digit limits. Example with
        // precisionInt 3 and precisionDec 2: "123.45" passes, "1234" fails the integer limit,
        // "1.234" fails the fractional limit.
        if (numero == null || numero.trim().equals("")) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_DECIMAL_NULL,new Object[] {nombreCampo});
        }
        // The Double parse decides what counts as numeric, so forms Double accepts, such as "1e3",
        // get past this point and are then judged only by the length rules below.
        validarQueNumeroNoContengaLetras(numero, nombreCampo);

        // String.split drops trailing empty strings, so "12." yields one part and takes the
        // integer-only branch. ".5" yields an empty integer part, which is within any limit.
        String[] valorNumerico = numero.split("\\.");
        if(valorNumerico.length>2){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_DECIMAL_INVALIDO,new Object[] {nombreCampo});
        }
        if(valorNumerico.length==1){
            if(valorNumerico[0].length()>precisionInt){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_DECIMAL_PRECISION_ENTERA_INVALIDA,new Object[] {nombreCampo,""+precisionInt});
            }
        }
        else{
            if(valorNumerico[0].length()>precisionInt){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_DECIMAL_PRECISION_ENTERA_INVALIDA,new Object[] {nombreCampo,""+precisionInt});
            }
            if(valorNumerico[1].length()>precisionDec){
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_DECIMAL_PRECISION_DECIMAL_INVALIDA,new Object[] {nombreCampo,""+precisionDec});
            }
            // The overall 20-character limit is applied only when the value has a fractional part.
            validarTamanoValorNumerico(numero);
        }
    }


    /**
     * @param fax
     * @throws ApplicationException
     */
    public String validarFax(String fax) throws ApplicationException {
        // An empty or blank fax is not an error: it is replaced by seven zeros, which skip the
        // no-leading-zero rule. Callers must store the returned value, not their argument.
        if (fax == null || fax.trim().length() <= 0) {
            StringBuilder bfax = new StringBuilder("");
            for(int i=0;i< TAMANO_TELEFONO ;i++){
                bfax.append("0");}
            fax = bfax.toString();
        } else {
        
        // A non-empty fax follows the same rules as a phone number: 7 characters, parseable as a
        // Long, no leading zero, no minus.
        if (TAMANO_TELEFONO != fax.length()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_FAX_LONGITUD,new Object[]{""+TAMANO_TELEFONO});
        }
        validarQueNoContengaLetras(fax, "Fax");

        validarCadenaNoComienceConCero(fax, "Fax");

        validarNumeroQueNoSeaNegativo(fax,"Fax");
        }
        return fax;
    }
    

    /**
     * @param extension
     * @throws ApplicationException
     */
    public void validarExtension(String extension) throws ApplicationException {
        // The extension is optional: null or blank passes with no checks. Otherwise it may be at
        // most 6 characters and must parse as a non-negative Long.
        if (extension != null && extension.trim().length() > 0 ) {
            if (extension.length() > TAMANO_EXTENSION) {
                throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_EXTENSION_LONGITUD,new Object[]{""+TAMANO_EXTENSION});
            }
            validarQueNoContengaLetras(extension, "Extensión");
            validarNumeroQueNoSeaNegativo(extension, "Extensión");
        }
    }
    
    /**
     * @param numero
     *          - valor positivo
     * @throws ApplicationException
     *          -Si el numero es negativo
     *          - 3041
     */
    public void validarNumeroQueNoSeaNegativo(String numero, String nombreCampo) throws ApplicationException {
        // Looks only at the first character, so the string must be non-empty; null or "" fails in
        // substring before any message code is produced.
        String valorIncial = numero.substring(0, 1);
        if (GeneralValidador.VALOR_MENOS_INICIAL.equalsIgnoreCase(valorIncial)) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_REGISTRO_EMPIEZA_POR_MENOS,new Object[] {nombreCampo});
        }
    }

    /**
     * @param numeroIdentificacion
     * @param nombreCampo
     * @throws ApplicationException
     */
    public void validarNumeroIdentificacionAlfanumerico(String numeroIdentificacion, String nombreCampo) throws ApplicationException {
        // Whitespace-only input gets the missing-identification error. The pattern must match the
        // whole string and covers only ASCII letters and digits, so accented letters, hyphens and
        // dots are rejected.
        if (numeroIdentificacion != null && numeroIdentificacion.trim().length() <= 0) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL);
        }
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9A-Za-z]*");
        
        java.util.regex.Matcher matcher = pattern.matcher(numeroIdentificacion);       
        
        if (!matcher.matches()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_ALFA_NUMERICO_INVALIDO,new Object[] {""+nombreCampo});
        }
        
    }    

    /**
     * @param celular
     * @throws ApplicationException
     */
    public void validarCelular(String celular) throws ApplicationException {
        // A mobile number must be 10 characters, start with "3" and parse as a Long; "3001234567"
        // passes, "300-123456" fails the Long parse.
        if (celular == null || celular.trim().length() <= 0) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_CELULAR_NULL);
        }

        if(TAMANO_CELULAR != celular.length()){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_CELULAR_LONGITUD,new Object[]{""+TAMANO_CELULAR});
        }
        String valorIncial = celular.substring(0, 1);
        if (!GeneralValidador.VALOR_CELULAR_INICIAL.equalsIgnoreCase(valorIncial)) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_CELULAR_NO_COMIENZA_POR_NUMERO,new Object[]{""+GeneralValidador.VALOR_CELULAR_INICIAL});
        }
        
        validarQueNoContengaLetras(celular, "Celular");
    
        validarNumeroQueNoSeaNegativo(celular,"Celular");
    }      
    
    /**
     * @param idDepartamento
     * @param idMunicipio
     * @throws ApplicationException
     */
    public void validarMunicipioEnDepartamento(Integer idDepartamento, Long idMunicipio) throws ApplicationException {
        // Set inside the loop; the scan does not stop at the first match, but the result is the
        // same.
        boolean municipioPertenece = false;

        if(idDepartamento == null){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DEPARTAMENTO_NULL);
        }
        if(idMunicipio == null){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_MUNICIPIO_NULL);
        }
        
        // The query is keyed only by the department id set on a fresh value object; nothing else
        // is filled in.
        DepartamentoVO departamentoVO = new DepartamentoVO();
        departamentoVO.setIdSoiDepartamento(idDepartamento);
        
        // Loads every municipality of the department through the delegate on each call, then does
        // a linear membership search for the given id.
        Collection<MunicipioVO> collectionMunicipioVO = this.getConfiguracionGeneralConsultaDG().consultarMunicipio(departamentoVO);

        
        for(MunicipioVO lmunicipioVO: collectionMunicipioVO){
            if(idMunicipio.equals(lmunicipioVO.getIdSoiMunicipio())){
                municipioPertenece = true;
            }
        }
        
        if (!municipioPertenece) throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_MUNICIPIO_NO_PERTENECE_AL_DEPARTAMENTO_INGRESADO);
        
    }
    
    /**
     * @param correoElectronico
     * @throws ApplicationException
     */
    public void validarCorreoElectronico(String correoElectronico) throws ApplicationException {
        if (correoElectronico == null || correoElectronico.trim().length() <= 0) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_NULL);
        }
        
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(
            "[A-Za-z0-9\\._%+-]+@[A-Za-z0-9\\.-]+\\.[A-Za-z]{2,4}");
        
        java.util.regex.Matcher matcher = pattern.matcher(correoElectronico);
        
        if (!matcher.matches()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_INVALIDO);
        }
        
        // Checked after the pattern, so a well-formed but 60-character address gets the length
        // error while a malformed long one gets the invalid-format error.
        if (correoElectronico.length() > GeneralValidador.TAMANO_CORREO_ELECTRONICO) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_LONGITUD,new Object[]{""+GeneralValidador.TAMANO_CORREO_ELECTRONICO});
        }
        if(correoElectronico.contains("..")){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_INVALIDO);
        }
        
    }    
    
    /**
     * @param idTipoIdentificacion
     * @param identificacion
     * @param digitoVerificacion
     * @throws ApplicationException
     */
    public void validarDigitoDeVerificacion(Integer idTipoIdentificacion,
                                            String identificacion, String digitoVerificacion) throws ApplicationException {
        // Stays -1 until the calculator returns a digit; it is only compared after a successful
        // calculation.
        int digitoVerficacionComputado = -1;
        String identificacionTrim ="";
        if(idTipoIdentificacion == null || identificacion == null ){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_TIPO_IDENTIFICACION_O_NO_IDENTIFICACION_NULL);
        }
        
        // Verificar si existe un error porel tamaño del Nit. De existir error, no hacer ningun proceso adicional de validacion.
        
        if(!existeErrorTamanoNit){
            // Only NIT identifications carry a check digit; every other type, or a NIT whose last
            // validation failed on size, returns without checks.
            if (idTipoIdentificacion.equals(TipoIdentificacionType.NIT.getIdTpIdentificacion())) {
                if (digitoVerificacion == null ) {
                    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_NULL);
                }
                // Both the trimmed NIT and the check digit go through parsing; the inner catch
                // wraps any failure of the calculator, so the outer NumberFormatException handler
                // only sees a check digit that is not an integer.
                try {
                    identificacionTrim = identificacion.trim();
                    try {
                        digitoVerficacionComputado = com.raltetix.common.util.CheckDigitCalculator.computeByModule11Alg(identificacionTrim);
                    } catch (Exception checkDigitNotSupportedException) {
                        throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_INVALIDO, checkDigitNotSupportedException);
                    }
                    // Integer parsing does not trim, so " 7" or "7a" ends in the outer handler
                    // with the invalid-digit code and both values as message arguments.
                    int digitoVerificacionInt = new Integer(digitoVerificacion);
                    
                    // A mismatch between the computed modulus-11 digit and the supplied one is
                    // reported with the supplied digit and the untrimmed identification.
                    if (digitoVerficacionComputado != digitoVerificacionInt) {
                        throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_INVALIDO, new Object[] {""+digitoVerificacion.toString(),""+identificacion});
                    }
                } catch (NumberFormatException nfe) {
                    throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIGITO_VERIFICACION_INVALIDO, new Object[] {""+digitoVerificacion.toString(),""+identificacionTrim}, nfe);
                }

                
            }
        }
    }
    /**
     * @param cadena
     * @throws ApplicationException
     */
    public void validarCadenaNoComienceConCero(String cadena,
                                               String nombreCampo) throws ApplicationException {

        // A blank value raises the general system error rather than a field-specific one, so
        // callers check presence themselves before using this helper.
        if (cadena == null || cadena.trim().length() <= 0) {
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
        }
        String valorCero = cadena.substring(0, 1);
        if ("0".equalsIgnoreCase(valorCero)) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_REGISTRO_COMIENZA_POR_CERO,
                                           new Object[] { nombreCampo });
        }

    }
    
    /**
     * @param cadena
     * @throws ApplicationException
     */
    public void validarQueNoContengaLetras(String cadena,
                                           String nombreCampo) throws ApplicationException {

        // Digits-only is tested by Long parsing: a leading "+" or "-" is accepted, surrounding
        // spaces are not, and values outside the long range, such as a 20-digit string, are
        // reported as containing letters.
        if (cadena == null || cadena.trim().length() <= 0) {
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
        }
        try {
            Long convLong = new Long(cadena);
        } catch (java.lang.NumberFormatException e) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CONTIENE_CARACTERES_LETRAS,
     new Object[] { nombreCampo }, e);
        }
    }
    
    /**
     * @param cadena
     * @throws ApplicationException
     */
    public void validarQueNumeroNoContengaLetras(String cadena,
                                           String nombreCampo) throws ApplicationException {

        // Uses Double parsing instead of Long, so decimal points, exponents and other forms that
        // Double accepts all count as numeric.
        if (cadena == null || cadena.trim().length() <= 0) {
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
        }
        try {
            Double convertirFloat = new Double(cadena);
        } catch (java.lang.NumberFormatException e) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CONTIENE_CARACTERES_LETRAS,
            new Object[] { nombreCampo }, e);
        }
    }
    /**
     * @param dirCorrespondencia
     * @throws ApplicationException
     */
    public void validarDireccionCorrespondencia(String dirCorrespondencia) throws ApplicationException {
        // Only null and length are checked; an empty address passes, and the cap of 40 characters
        // counts any spaces.
        if(dirCorrespondencia == null){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIR_CORRESPONDENCIA_NULL);
        }
        if(TAMANO_DIR_CORRESPONDENCIA < dirCorrespondencia.length()){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_DIR_CORRESPONDENCIA_LONGITUD,new Object[] {""+TAMANO_DIR_CORRESPONDENCIA});
        }
        
    }
    
    /**
     * Null passes; otherwise the untrimmed value may have at most 100 characters.
     */
    public void validarTamanoValorCadena(String valorCadena) throws ApplicationException {
        if(valorCadena != null && TAMANO_VALORCADENA < valorCadena.length()){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_VALOR_CADENA_LONGITUD,new Object[] {""+TAMANO_VALORCADENA});
        }
    }
    /**
     * Null passes; the 20-character cap applies to the trimmed value, so surrounding spaces do not
     * count.
     */
    public void validarTamanoValorNumerico(String valorNumerico) throws ApplicationException {
        if(valorNumerico != null && TAMANO_VALORNUMERICO < valorNumerico.trim().length()){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_VALOR_NUMERICO_LONGITUD,new Object[] {""+TAMANO_VALORNUMERICO});
        }
    }
    /**
     * Lets callers see whether the last NIT identification failed on size before they validate its
     * check digit.
     */
    public boolean isExisteErrorTamanoNit() {
        return existeErrorTamanoNit;
    }

    /**
     * Lets callers reset the flag, for example before validating a new record's check digit
     * without a new identification check.
     */
    public void setExisteErrorTamanoNit(boolean existeErrorTamanoNit) {
        this.existeErrorTamanoNit = existeErrorTamanoNit;
    }
    

    /**
     * Whole-value match against letters, digits, dot, hyphen, underscore, space, "@" and a fixed
     * set of extra characters given as Unicode escapes; the "*" lets an empty string pass.
     */
    public void validarAlfaNumerico(String valor , String nombreCampo) throws ApplicationException{
        java.util.regex.Pattern pattern =  java.util.regex.Pattern.compile("^[a-zA-Z0-9.\\-_ @ \u00e1 \u00e9 \u00ed \u00f3 \u00fa \u00c1 \u00c9 \u00cd \u00d3 \u00da \u00f1 \u00d1]*$");
        java.util.regex.Matcher matcher = pattern.matcher(valor);       
        
        if (!matcher.matches()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_ALFA_NUMERICO_INVALIDO,new Object[] {nombreCampo});
        }        
    }

    /**
     * @param nombreCompleto
     * @param extensionesCorrectas
     * @throws ApplicationException
     */
    public void  validarNombreArchivo(String nombreCompleto, Collection<String> extensionesCorrectas) throws ApplicationException{
        /*
         * La expresión regular es ^[a-zA-Z0-9]+.[a-zA-Z]+$
         * Esta define un primer conjunto, cuyo patrón iniciará con al menos un caracter de entre los siguientes: letra a z
         * (mayúsculas y minúsculas) o números de 0 a 9; el " + " indica que coincide una o más veces con el conjunto a la izquierda.
         * Después del primer conjunto viene el caracter " . ", que sin escapar coincide con cualquier caracter.
         * Luego viene el tercer conjunto cuyo patrón iniciará con al menos un caracter de entre los siguientes:
         * las letras a z (mayúsculas y minúsculas), luego un " + ", el cual coincide una o más veces con el conjunto a la izquierda.
         * Por último, se tienen los caracteres "^" al principio para indicar que el conjunto de caracteres empieza con el patrón descrito
         * y al final se tiene "$" lo cual indica que ese patrón también termina.
         */
        final String expresionRegular="^[a-zA-Z0-9]+.[a-zA-Z]+$";

        // Delegates to the three-argument version, which first checks the extension list and only
        // then applies this pattern.
        validarNombreArchivo(nombreCompleto, extensionesCorrectas, expresionRegular);
    }
    
    /**
     * @param nombreCompleto
     * @param extensionesCorrectas
     * @throws ApplicationException
     */
    public void  validarNombreArchivoBDUA(String nombreCompleto, Collection<String> extensionesCorrectas) throws ApplicationException{
        /*
         * La expresión regular es ^[a-zA-Z0-9-_]+.[a-zA-Z]+$
         * La diferencia con respecto a la expresión regular anterior es que el primer conjunto
         * admite también los caracteres '-' y '_'.
         */
        final String expresionRegular="^[a-zA-Z0-9-_]+.[a-zA-Z]+$";
        // Same flow as validarNombreArchivo, only with the broader pattern for the base name.
        validarNombreArchivo(nombreCompleto, extensionesCorrectas, expresionRegular);
    }    
    
    /**
     * @throws ApplicationException
     * @param nombreCompleto
     * @param extensionesCorrectas
     * @param expresionRegular
     */
    public void validarNombreArchivo(String nombreCompleto, Collection<String> extensionesCorrectas, String expresionRegular) throws ApplicationException{
        // Splitting on a literal dot requires exactly one dot: "a.b.csv" gives three parts and
        // "name." gives one, so both are rejected. The extension is uppercased before lookup, so
        // the allowed list must hold uppercase entries, e.g. "reporte.csv" passes with {"CSV"}.
        String nombre[] = nombreCompleto.split("\\.");
        if(nombre.length != 2 || !extensionesCorrectas.contains(nombre[1].toUpperCase())){
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_EXTENSION_ARCHIVO_INVALIDA,
                                           new Object[] { extensionesCorrectas.toString() });
        }
        
        // Runs only once the name has a single dot and an allowed extension, so the unescaped dot
        // in the supplied patterns lines up with that separator.
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(expresionRegular);
        java.util.regex.Matcher matcher = pattern.matcher(nombreCompleto);
        if (!matcher.matches())
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NOMBRE_ARCHIVO_INVALIDO);
    }

    /**
     * The pattern is compiled on each call and must match the whole value; any mismatch is
     * reported with the alphanumeric-invalid code whatever the pattern checks.
     */
    public void validaExpresionRegular(String valor , String nombreCampo, String expresionRegular) throws ApplicationException{
        java.util.regex.Pattern pattern =  java.util.regex.Pattern.compile(expresionRegular);
        java.util.regex.Matcher matcher = pattern.matcher(valor);       
        
        if (!matcher.matches()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_ALFA_NUMERICO_INVALIDO,new Object[] {nombreCampo});
        }        
    }


    /**
     * ASCII digits only, with no length limit, unlike the Long-based check; the empty string
     * matches, so callers must reject it first.
     */
    public void validarNumerico(String numeroIdentificacion, String nombreCampo) throws ApplicationException {
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9]*");
        
        java.util.regex.Matcher matcher = pattern.matcher(numeroIdentificacion);       
        
        if (!matcher.matches()) {
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CONTIENE_CARACTERES_LETRAS,new Object[] {""+nombreCampo});
        }
        
    }
    
    /**
     * Scans characters until the first one that is not '0'; only a value made entirely of zeros
     * raises the error. An empty string would count as all zeros, but the identification
     * validators reject it earlier.
     */
    private void validarNumeroDiferenteCero(String identificacion) throws ApplicationException{
        boolean esCero = true;
        char[] caracteres = identificacion.toCharArray();
        for (Character caracter : caracteres) {
           if(!caracter.toString().equals("0")){
               esCero = false;
               break;
           }
        }
        if(esCero){
            
            throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NO_IDENTIFICACION_NO_CERO);
        }
    }

}
