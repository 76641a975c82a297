package com.welvenex.arc.biz.r1747.model;

/**
 * Error de archivo que ademas guarda los campos <b>idErrorCampoHashCampos</b> e <b>idTmpCorrRegistroTp2</b>, con el fin de
 * relacionar el error con el registro corregido, y si el error es corregible.
 */
public class ErrorCorrectorVO extends ErrorArchivoExcelVO {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until the error is linked to a corrected record.
	 */
	private Long idTmpCorrRegistroTp2 = null;
	/**
	 * false by default, so an error is treated as not correctable unless this is set explicitly.
	 */
	private boolean errorCorregible = false;
	/**
	 * Holds the same kind of key as CampoLeido1747.idHashCampos, which is how an error is matched
	 * back to its field.
	 */
	private String idErrorCampoHashCampos = null;

	/**
	 * @return the idErrorCampoHashCampos
	 */
	public String getIdErrorCampoHashCampos() {
		return idErrorCampoHashCampos;
	}

	/**
	 * @param idErrorCampoHashCampos
	 *            the idErrorCampoHashCampos to set
	 */
	public void setIdErrorCampoHashCampos(String idErrorCampoHashCampos) {
		this.idErrorCampoHashCampos = idErrorCampoHashCampos;
	}

	/**
	 * @return the errorCorregible
	 */
	public boolean isErrorCorregible() {
		return errorCorregible;
	}

	/**
	 * @param errorCorregible
	 *            the errorCorregible to set
	 */
	public void setErrorCorregible(boolean errorCorregible) {
		this.errorCorregible = errorCorregible;
	}

	/**
	 * @return the idTmpCorrRegistroTp2
	 */
	public Long getIdTmpCorrRegistroTp2() {
		return idTmpCorrRegistroTp2;
	}

	/**
	 * @param idTmpCorrRegistroTp2
	 *            the idTmpCorrRegistroTp2 to set
	 */
	public void setIdTmpCorrRegistroTp2(Long idTmpCorrRegistroTp2) {
		this.idTmpCorrRegistroTp2 = idTmpCorrRegistroTp2;
	}

}
