/*
 * Checks that a bean's required properties are filled in, using a ValidatorConfiguration whose
 * required-field keys are property paths that may be dotted. Each public validator reads every
 * path through getValueObject. It records one ApplicationException for each value that is null,
 * blank, or, when the quotation check is on, a decimal that is not positive. All recorded errors
 * are thrown together as a single ApplicationException once every field has been examined. Message
 * labels come from the configuration's column descriptions when present, otherwise from the raw
 * path, and any failure while reading a value aborts at once as a SystemException instead of being
 * collected.
 */
package com.welvenex.pla.biz.util;

import com.raltetix.common.validator.test.model.ValidatorConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import org.apache.commons.beanutils.PropertyUtils;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Holds only static methods and keeps no state between calls.
 */
public final class ValidadorCasosEspeciales{
    
    
    /**
     * Same as the five-argument overload with planillaJReferida set to false, so the quotation
     * check is skipped only when isAplicaValidacionCotExt is true.
     */
    public static void validarObjetoPnllaXJ(Object objeto, ValidatorConfiguration validatorFilter,boolean validarCotizacion, boolean isAplicaValidacionCotExt)
        throws ApplicationException  {
            
        validarObjetoPnllaXJ(objeto, validatorFilter,validarCotizacion,isAplicaValidacionCotExt,false);
    }
    
    public static void validarObjetoPnllaXJ(Object objeto, ValidatorConfiguration validatorFilter,boolean validarCotizacion, boolean isAplicaValidacionCotExt, boolean planillaJReferida)
        throws ApplicationException {
            
        // Errors are collected rather than thrown one by one, so the caller receives every failed
        // field in a single exception.
        Collection<ApplicationException> erroresCollection = new ArrayList<ApplicationException>();

        // A null object produces exactly one error, labelled with the configured object
        // description or "Objeto", and no field is inspected.
        if (objeto == null) {
            String descObjeto = "Objeto";
            if (validatorFilter != null && validatorFilter.getObjectDescription() != null) {
                descObjeto = validatorFilter.getObjectDescription();
            }

            ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { descObjeto });

            erroresCollection.add(applicationException);

        } else {

            String campoValidar;
            // With no configuration, or an empty required-field map, there is nothing to check and
            // a non-null object passes. Errors are added in the order the keys are enumerated.
            if (validatorFilter != null && validatorFilter.getRequiredValidator().size() > 0) {

                Enumeration<String> camposValidar = validatorFilter.getRequiredValidator().keys();

                while (camposValidar.hasMoreElements()) {
                    campoValidar = camposValidar.nextElement();
                    try {
                        Object valueObject = getValueObject(objeto, campoValidar);

                        // A missing value, including one whose path passes through a null
                        // property, is recorded once and then skipped, so the blank-string and
                        // quotation checks never see it.
                        if (valueObject == null) {

                            String message = campoValidar;

                            if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {
                                message = validatorFilter.getColumnDescription().get(campoValidar);
                            }

                            ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { message });

                            erroresCollection.add(applicationException);
                            continue;
                        }

                        // Only String values get the blank check, and surrounding whitespace is
                        // ignored, so "   " counts as missing.
                        if (valueObject instanceof String) {
                            if (valueObject.toString().trim().length() <= 0) {
                                String message = campoValidar;

                                if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {
                                    message = validatorFilter.getColumnDescription().get(campoValidar);
                                }

                                ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { message });

                                erroresCollection.add(applicationException);

                            }
                        }

                        // compareTo ignores scale, so 0.00 compares equal to ZERO and is flagged,
                        // as is -5. A positive value such as 0.01 passes, and the check only runs
                        // when validarCotizacion is true.
                        if (validarCotizacion && valueObject instanceof BigDecimal && ((BigDecimal)valueObject).compareTo(BigDecimal.ZERO)<=0) {
                            // The quotation error is suppressed when either external quotation
                            // validation applies or the form is referred; both flags must be false
                            // for it to be recorded.
                            if (!isAplicaValidacionCotExt && !planillaJReferida){
                               String message = campoValidar;          
                               if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {                     
                                   message = validatorFilter.getColumnDescription().get(campoValidar);
                               }                   
                               ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.COTIZACION_REQUERIDA_PLANILLA_XJ,new Object[] { message });      
                               erroresCollection.add(applicationException);
                            }
                        }

                    } catch (Exception e) {
                        // Any exception raised while a field is processed, including a
                        // SystemException from getValueObject, is rewrapped and thrown
                        // immediately, and the errors collected so far are discarded.
                        throw new SystemException(e);
                    }

                }

            }
        }

        // Thrown only after all fields are checked, so one call reports every problem found.
        if (erroresCollection.size() > 0) {
            throw new ApplicationException(erroresCollection);
        }

    }
    
   /**
    * Applies the same null, blank and quotation rules as validarObjetoPnllaXJ and uses the same
    * error codes. Here, however, the quotation check depends only on validarCotizacion and cannot
    * be suppressed by the external or referred flags.
    */
   public static void validarObjetoPnllaF(Object objeto, ValidatorConfiguration validatorFilter,boolean validarCotizacion)
       throws ApplicationException {
           
       Collection<ApplicationException> erroresCollection = new ArrayList<ApplicationException>();

       if (objeto == null) {
           String descObjeto = "Objeto";
           if (validatorFilter != null && validatorFilter.getObjectDescription() != null) {
               descObjeto = validatorFilter.getObjectDescription();
           }

           ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { descObjeto });

           erroresCollection.add(applicationException);

       } else {

           String campoValidar;
           if (validatorFilter != null && validatorFilter.getRequiredValidator().size() > 0) {

               Enumeration<String> camposValidar = validatorFilter.getRequiredValidator().keys();

               while (camposValidar.hasMoreElements()) {
                   campoValidar = camposValidar.nextElement();
                   try {
                       Object valueObject = getValueObject(objeto, campoValidar);

                       if (valueObject == null) {

                           String message = campoValidar;

                           if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {
                               message = validatorFilter.getColumnDescription().get(campoValidar);
                           }

                           ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { message });

                           erroresCollection.add(applicationException);
                           continue;
                       }

                       if (valueObject instanceof String) {
                           if (valueObject.toString().trim().length() <= 0) {
                               String message = campoValidar;

                               if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {
                                   message = validatorFilter.getColumnDescription().get(campoValidar);
                               }

                               ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.ERROR_CAMPO_REQUERIDO_PLANILLA_XJ,new Object[] { message });

                               erroresCollection.add(applicationException);

                           }
                       }

                       // Unlike the XJ variant, a zero or negative decimal is always recorded here
                       // whenever validarCotizacion is true.
                       if (validarCotizacion && valueObject instanceof BigDecimal && ((BigDecimal)valueObject).compareTo(BigDecimal.ZERO)<=0) {
                           String message = campoValidar;          
                           if (validatorFilter.getColumnDescription().containsKey(campoValidar)) {                     
                               message = validatorFilter.getColumnDescription().get(campoValidar);
                           }                   
                           ApplicationException applicationException = new ApplicationException(CotizanteExceptionCodes.COTIZACION_REQUERIDA_PLANILLA_XJ,new Object[] { message });      
                           erroresCollection.add(applicationException);
                       }

                   } catch (Exception e) {
                       throw new SystemException(e);
                   }

               }

           }
       }

       if (erroresCollection.size() > 0) {
           throw new ApplicationException(erroresCollection);
       }

   }
   
    /**
     * Returns null as soon as any step of a dotted path is null, instead of letting the deeper
     * lookup fail on the null intermediate. Otherwise it returns the value at the full path, and
     * any failure from PropertyUtils surfaces as a SystemException.
     */
    private static Object getValueObject(Object objeto, String campoValidar) {
        // The dot is escaped because split takes a regular expression, and an unescaped dot would
        // match every character.
        String[] tokens = campoValidar.split("\\.");

        StringBuilder stringBuilder = new StringBuilder();

        // Walk the nested path step by step so a null intermediate yields null
        for (int counter = 0; counter < tokens.length; counter++) {
            String campo = tokens[counter];

            stringBuilder.append(campo);

            Object valorObject = null;

            try {
                // The growing prefix is read step by step. For "empleado.direccion.calle" the loop
                // reads "empleado", then "empleado.direccion", then the full path, and stops at
                // the first step that comes back null.
                valorObject = PropertyUtils.getNestedProperty(objeto,stringBuilder.toString());
            } catch (Exception e) {
                throw new SystemException(e);
            }

            if (valorObject == null) {
                return null;
            }

            // A separator is added only between tokens, so the prefix never ends with a trailing
            // dot.
            if ((counter + 1) < tokens.length) {
                stringBuilder.append(".");
            }
        }

        try {
            // This is reached only when every prefix was non-null. The full path is then read once
            // more for the value to return.
            return PropertyUtils.getNestedProperty(objeto, campoValidar);
        } catch (Exception e) {
            throw new SystemException(e);
        }

    }
   
}
