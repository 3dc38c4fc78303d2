package app.bratelor.models.basics;

public class BasicsResponseFacility_typesIconConversionsLarge {
}
