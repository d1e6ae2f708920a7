package de.lorletec.core.model.vacation;

/**
 * A vacation as read with the joins the request includes.
 */
public class VacationExtended extends Vacation {
}
