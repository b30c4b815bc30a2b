package consent

enum class ConsentStatus { GRANTED, DENIED }
