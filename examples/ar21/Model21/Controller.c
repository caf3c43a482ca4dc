/* Controller.c: the runnables of the component type Controller of Controller.arxml (example C code, AUTOSAR 2.1). */
#include "Rte_Controller.h"

static Speed_T speed;

/* On the 10 ms timing event: reads the speed (implicit read). */
void Read_Speed(void)
{
	speed = Rte_IRead_Read_Speed_RSpeed_value();
}

/* On the 20 ms timing event: sends the torque computed from the last speed. */
void Compute_Torque(void)
{
	(void) Rte_Write_PTorque_value((Speed_T) (speed / 2u));
}
